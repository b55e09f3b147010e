// Stands for the onCandidate lambda class that Compose ui's scroll capture hands to visitScrollCaptureCandidates
// (R8 short name m80.t0_2; it adds each ScrollCaptureCandidate to the search's list); callers only invoke it, so it
// is the function type itself.
package m80

typealias t0_2 = Function1<Any?, Unit>
