package city

/**
 * Holder of the selected city's preferences. Its flow maps each preferences snapshot to a [SelectedCity]
 * through app.resume2.SwitchSuspendFunction(delegate, this), whose constructor takes the repository only to pick case 13.
 */
class CityRepository
