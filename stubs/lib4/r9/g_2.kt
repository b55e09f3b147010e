// R8 short name of the app's generated Hilt activity component (Dagger's ActivityCImpl), the type that the compiled
// hiltViewModel() calls (app/screen2/SkinScreen, home/MatchTypeIngredientItem) cast the activity's
// HiltViewModelFactory.ActivityCreatorEntryPoint to: in this build the hand-written di.ActivityComponent, whose a and
// b are the app graph and the retained component, and whose static a() is the Hilt view-model key set.
package r9

typealias g_2 = di.ActivityComponent
