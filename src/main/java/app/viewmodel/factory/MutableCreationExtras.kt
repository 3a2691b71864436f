package app.viewmodel.factory

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Mutable implementation of [CreationExtras]: lifecycle's own (CreationExtras can only be extended
 * inside lifecycle). Its constructor starts from every entry of the initialExtras it is given;
 * the no-argument constructor passes Empty, giving none.
 */
typealias MutableCreationExtras = androidx.lifecycle.viewmodel.MutableCreationExtras
