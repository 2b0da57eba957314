package restrictedflow

/**
 * A flow that a restricted action may wait for (the subscription purchase); its end is published
 * through [RestrictedFlowSequence].
 */
enum class RestrictedFlow {
    SUBSCRIPTION,
}
