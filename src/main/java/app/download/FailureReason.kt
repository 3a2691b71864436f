package app.download

/**
 * Download failures have only two causes, network or storage, with no detail.
 */
sealed class FailureReason {
    object NetworkFailure: FailureReason()
    object StorageFailure: FailureReason()
}
