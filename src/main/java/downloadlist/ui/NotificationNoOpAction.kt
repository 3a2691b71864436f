package downloadlist.ui

/**
 * 引数なし、戻り値なしのラムダ式。
 */
internal object NotificationNoOpAction : Function0<Unit> by {
    // 呼び出されても何もしない
}
