package app.download

/**
 * Download failures are network, storage or unknown causes, with no detail.
 */
sealed class FailureReason {
    object NetworkFailure: FailureReason()
    object StorageFailure: FailureReason()
    object UnknownFailure: FailureReason()
}
