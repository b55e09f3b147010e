// The premium status interactor under the name the profile and scan view models use: the same as
// app.steps.PremiumInteractor.
package premium

typealias PremiumInteractor = app.steps.PremiumInteractor
