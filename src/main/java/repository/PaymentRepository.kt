package repository

import api.SessionApi

/**
 * The API calls of purchases: subscribe, restore and cancel.
 */
class PaymentRepository(val api: SessionApi)
