package downloadlist.ui

/**
 * 引数なし、戻り値なしのラムダ式。
 */
internal object RingtoneNoOpAction : Function0<Unit> by {
    // 呼び出されても何もしない
}
