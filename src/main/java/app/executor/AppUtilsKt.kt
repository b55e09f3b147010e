/*
 * Draws a bottom row of five navigation tabs plus a camera action, and builds each tab entry
 * through BottomNavigationItem. BottomNavigationBar reads a navigator from the composer, resolves
 * each tab object from its provider, marks a tab selected when navigator.a() equals it, and gives
 * each item an icon, a title and a click handler built around onNavigate. Built objects are read
 * back with composer.H() and stored with composer.b0, and are rebuilt only when the read yields
 * the shared sentinel or an input check reports a change. Both functions skip their body when
 * their dirty bits and composer.y() allow it, then hand a restart value to the scope from
 * composer.s().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("AppUtilsKt")
package app.executor

// The bottom tab bar of R8's merged app.executor.AppUtilsKt; the bundle's other roles stand verbatim in
// AppUtilsKtRest.kt (out of the build).
import app.fold.q_2
import layout.o1_2
import layout.q1
import app.productui.u1_2
import app.ui.compose4.y0_2
import app.dispatch4.x2_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import app.navigation5.t1
import x1.o_2
import r8.a
import z8.a
import ag.e
import ag.b
import s1.a

fun BottomNavigationBar(modifier: q_2, onNavigate: Function1<*, *>, composer: o_2, changed: Int) {
    composer.T(-1318576716)
    // Bit value 16 or 32 records the composer.h check on onNavigate, and 6 is ORed in
    // unconditionally. With changed = 0, a false check gives 22 and a true check gives 38.
    val dirty = changed or 6 or (if (composer.h(onNavigate)) 32 else 16)
    val usedModifier: q_2
    // Mask 0x13 keeps bits 1, 2 and 16, and 18 means 16 and 2 set with 1 clear. The 6 above
    // supplies bit 2, so skipping needs bit 1 of changed clear and a false onNavigate check. With
    // changed = 0: 22 and 19 = 18, which may skip; 38 and 19 = 2, which redraws.
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
        usedModifier = modifier
    } else {
        val backgroundColor = jj.a_2.c
        val backgroundShape = lx.e_2.a
        val defaultModifier = j2.n_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(defaultModifier, backgroundColor, backgroundShape)
        composer.R(727322324)
        // The draw callback has no inputs, so it is built only when the slot read yields the
        // sentinel, and reused after that.
        var drawRemembered = composer.H()
        val empty = x1.l_2.a
        if (drawRemembered === empty) {
            drawRemembered = lv.e_2(3)
            composer.b0(drawRemembered)
        }
        val onDraw = drawRemembered as Function1<*, *>
        composer.p(false)
        val rowModifier = androidx.compose.ui.draw.a_2.a(backgroundModifier, onDraw)
        // The row's children appear in call order: home, skin helper, camera action, history,
        // community, profile.
        val measurePolicy: q1 = o1_2.b(d1.i.a, j2.b_2.X, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = u1_2.L(rowModifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        x1.p_2.j(measurePolicy, h3.j_2.f, composer)
        x1.p_2.j(localMap, h3.j_2.e, composer)
        val setCompositeKeyHash = h3.j_2.g
        // The hash goes through setCompositeKeyHash when composer.O is set or the slot read
        // differs from compositeKeyHash, and is left alone otherwise.
        if (composer.O || composer.H() != compositeKeyHash) {
            s4.e_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(materializedModifier, h3.j_2.d, composer)
        // Every tab compares against this one navigator; the cast throws ClassCastException if the
        // value read is not a z8.c_2.
        val navigator = composer.k(z8.e_2.a) as z8.c_2

        // home tab
        composer.R(573979518)
        composer.R(-1886940354)
        val homeProvider = uf.r0_2.a
        val homeProviderChanged = composer.f(homeProvider)
        var homeRemembered = composer.H()
        // The tab object is rebuilt only when composer.f flags the provider or the slot still
        // holds the sentinel; each tab below repeats this pattern.
        if (homeProviderChanged || homeRemembered === empty) {
            homeRemembered = r8.a_2.a(homeProvider) as ag.a_2
            composer.b0(homeRemembered)
        }
        val homeTab = homeRemembered as ag.a_2
        composer.p(false)
        composer.p(false)
        // Selection uses ==, so it rests on ag.a_2's equals; the icon choice depends on it.
        val homeSelected = navigator.a() == homeTab
        val homeIcon = if (homeSelected) R.drawable.ic_bottom_bar_home_selected else R.drawable.ic_bottom_bar_home_unselected
        val homeTitle = homeTab.e(composer).b
        composer.R(-780710135)
        // Bits 16, 32 and 64 carry the onNavigate state, and only an exact 32 counts as changed.
        // With changed = 0: 38 and 0x70 = 32, while 22 and 0x70 = 16.
        val navigateChanged = dirty and 0x70
        // The handler captures navigator, the tab and onNavigate, so a change in any of them
        // rebuilds it. The trailing 0 here, and 2, 4 and 3 for history, community and profile, are
        // passed through as they stand.
        val homeInvalid = composer.h(navigator) or composer.h(homeTab) or (navigateChanged == 32)
        var homeClick = composer.H()
        if (homeInvalid || homeClick === empty) {
            homeClick = lx.f_2(navigator, homeTab, onNavigate, 0)
            composer.b0(homeClick)
        }
        val onHomeClick = homeClick as Function0<*>
        composer.p(false)
        BottomNavigationItem(null, homeTitle, homeIcon, homeSelected, onHomeClick, composer, 6)

        // skin helper tab
        composer.R(573979518)
        composer.R(-1886940354)
        val skinHelperProvider = t1.a
        val skinHelperProviderChanged = composer.f(skinHelperProvider)
        var skinHelperRemembered = composer.H()
        if (skinHelperProviderChanged || skinHelperRemembered === empty) {
            skinHelperRemembered = r8.a_2.a(skinHelperProvider) as ag.a_2
            composer.b0(skinHelperRemembered)
        }
        val skinHelperTab = skinHelperRemembered as ag.a_2
        composer.p(false)
        composer.p(false)
        val skinHelperSelected = navigator.a() == skinHelperTab
        val skinHelperIcon = if (skinHelperSelected) R.drawable.ic_bottom_bar_skin_helper_selected
        else R.drawable.ic_bottom_bar_skin_helper_unselected
        val skinHelperTitle = skinHelperTab.e(composer).b
        composer.R(-780687691)
        val skinHelperInvalid = (navigateChanged == 32) or composer.h(navigator) or composer.h(skinHelperTab)
        var skinHelperClick = composer.H()
        if (skinHelperInvalid || skinHelperClick === empty) {
            // This tab uses the three-argument lx.f_2 form, with onNavigate first and no trailing
            // number.
            skinHelperClick = lx.f_2(onNavigate, navigator, skinHelperTab)
            composer.b0(skinHelperClick)
        }
        val onSkinHelperClick = skinHelperClick as Function0<*>
        composer.p(false)
        BottomNavigationItem(null, skinHelperTitle, skinHelperIcon, skinHelperSelected, onSkinHelperClick, composer, 6)

        // camera action
        val cameraModifier = androidx.compose.foundation.layout.e_2.c(defaultModifier, 0.0f, -5f, 1)
        val cameraStyle = y0_2.b
        composer.R(-780675216)
        // The camera action has no tab object or selection state, and its handler captures only
        // onNavigate, so the navigateChanged test alone can rebuild it.
        val cameraInvalid = navigateChanged == 32
        var cameraClick = composer.H()
        if (cameraInvalid || cameraClick === empty) {
            cameraClick = ks.h_2(onNavigate, 6)
            composer.b0(cameraClick)
        }
        val onCameraClick = cameraClick as Function0<*>
        composer.p(false)
        mc0.c_2.o(R.drawable.ic_bottom_bar_action_camera, 0L, false, cameraModifier, cameraStyle, null, onCameraClick, composer, 27648, 38)

        // history tab
        composer.R(573979518)
        composer.R(-1886940354)
        val historyProvider = uf.q0_2.a
        val historyProviderChanged = composer.f(historyProvider)
        var historyRemembered = composer.H()
        if (historyProviderChanged || historyRemembered === empty) {
            historyRemembered = r8.a_2.a(historyProvider) as ag.a_2
            composer.b0(historyRemembered)
        }
        val historyTab = historyRemembered as ag.a_2
        composer.p(false)
        composer.p(false)
        val historySelected = navigator.a() == historyTab
        val historyIcon = if (historySelected) R.drawable.ic_bottom_bar_history_selected else R.drawable.ic_bottom_bar_history_unselected
        val historyTitle = historyTab.e(composer).b
        composer.R(-780655985)
        val historyInvalid = composer.h(navigator) or composer.h(historyTab) or (navigateChanged == 32)
        var historyClick = composer.H()
        if (historyInvalid || historyClick === empty) {
            historyClick = lx.f_2(navigator, historyTab, onNavigate, 2)
            composer.b0(historyClick)
        }
        val onHistoryClick = historyClick as Function0<*>
        composer.p(false)
        BottomNavigationItem(null, historyTitle, historyIcon, historySelected, onHistoryClick, composer, 6)

        // community tab (index 3, app/community8/CommunityTab, between history and profile)
        composer.R(573979518)
        composer.R(-1886940354)
        val communityProvider = navigation.CommunityTabDestination
        val communityProviderChanged = composer.f(communityProvider)
        var communityRemembered = composer.H()
        if (communityProviderChanged || communityRemembered === empty) {
            communityRemembered = r8.a_2.a(communityProvider) as ag.a_2
            composer.b0(communityRemembered)
        }
        val communityTab = communityRemembered as ag.a_2
        composer.p(false)
        composer.p(false)
        val communitySelected = navigator.a() == communityTab
        val communityIcon = if (communitySelected) R.drawable.ic_bottom_bar_community_selected
        else R.drawable.ic_bottom_bar_community_unselected
        val communityTitle = communityTab.e(composer).b
        composer.R(-780629545)
        val communityInvalid = composer.h(navigator) or composer.h(communityTab) or (navigateChanged == 32)
        var communityClick = composer.H()
        if (communityInvalid || communityClick === empty) {
            communityClick = lx.f_2(navigator, communityTab, onNavigate, 4)
            composer.b0(communityClick)
        }
        val onCommunityClick = communityClick as Function0<*>
        composer.p(false)
        BottomNavigationItem(null, communityTitle, communityIcon, communitySelected, onCommunityClick, composer, 6)

        // profile tab
        composer.R(573979518)
        composer.R(-1886940354)
        val profileProvider = uf.j1_2.a
        val profileProviderChanged = composer.f(profileProvider)
        var profileRemembered = composer.H()
        if (profileProviderChanged || profileRemembered === empty) {
            profileRemembered = r8.a_2.a(profileProvider) as ag.a_2
            composer.b0(profileRemembered)
        }
        val profileTab = profileRemembered as ag.a_2
        composer.p(false)
        composer.p(false)
        val profileSelected = navigator.a() == profileTab
        val profileIcon = if (profileSelected) R.drawable.ic_bottom_bar_profile_selected else R.drawable.ic_bottom_bar_profile_unselected
        val profileTitle = profileTab.e(composer).b
        composer.R(-780603105)
        val profileInvalid = composer.h(navigator) or composer.h(profileTab) or (navigateChanged == 32)
        var profileClick = composer.H()
        if (profileInvalid || profileClick === empty) {
            profileClick = lx.f_2(navigator, profileTab, onNavigate, 3)
            composer.b0(profileClick)
        }
        val onProfileClick = profileClick as Function0<*>
        composer.p(false)
        BottomNavigationItem(null, profileTitle, profileIcon, profileSelected, onProfileClick, composer, 6)
        // Every R call above is matched by a p(false); this is the only p call passing true.
        composer.p(true)
        // This branch records defaultModifier, while the skip branch keeps the caller's modifier;
        // the row itself is built from defaultModifier.
        usedModifier = defaultModifier
    }
    val scope = composer.s()
    if (scope != null) {
        // The restart value receives the original changed, not dirty, with the modifier chosen by
        // whichever branch ran.
        scope.d = gs.b_2(changed, 3, usedModifier, onNavigate)
    }
}

fun BottomNavigationItem(modifier: q_2?, label: String, iconRes: Int, selected: Boolean, onClick: Function0<*>, composer: o_2, changed: Int) {
    composer.T(-1099323748)
    // Each parameter adds one bit of a pair, the higher when its composer check returns true:
    // label 256/128, iconRes 2048/1024, selected 16384/8192, onClick 131072/65536. 0x30 sets 16
    // and 32.
    val dirty = changed or 0x30 or (if (composer.f(label)) 256 else 128) or (if (composer.d(iconRes)) 2048 else 1024) or
        (if (composer.g(selected)) 16384 else 8192) or (if (composer.h(onClick)) 131072 else 65536)
    val usedModifier: q_2?
    if ((0x12493 and dirty) == 74898 && composer.y()) {
        // Reached when dirty masked by 0x12493 (bits 1, 2, 16, 128, 1024, 8192, 65536) equals
        // 74898, which is all of them except 1. Bit 2 must come from changed, and every check must
        // return false. With changed = 2 and all checks false, dirty = 74930, and 74930 and 74899
        // = 74898.
        composer.L()
        usedModifier = modifier
    } else {
        val colorSchemeLocal = s1.o0_2.a
        val unselectedColor = jj.a_2.h
        // Both leading colors read field a of the same local value, and the last four positions
        // all take unselectedColor.
        val colors = s1.n2_2(
            (composer.k(colorSchemeLocal) as s1.m0_2).a, (composer.k(colorSchemeLocal) as s1.m0_2).a, q2.v_2.f,
            unselectedColor, unselectedColor, unselectedColor, unselectedColor
        )
        composer.R(-1622555740)
        // An exact 131072 among bits 65536, 131072 and 262144 means the onClick check returned
        // true; only that, or the sentinel, rebuilds the wrapped handler.
        val clickChanged = (0x70000 and dirty) == 131072
        var remembered = composer.H()
        if (clickChanged || remembered === x1.l_2.a) {
            remembered = `as`.g_2(onClick, 2)
            composer.b0(remembered)
        }
        val onItemClick = remembered as Function0<*>
        composer.p(false)
        val icon = f2.e_2.c(-1168582377, lx.d_2(iconRes, 2), composer)
        // The label content captures label and selected, while the icon captures only iconRes.
        val labelContent = f2.e_2.c(-377491302, lx.g_2(label, 0, selected), composer)
        val defaultModifier = j2.n_2.a
        // Shifting right by 9 moves the selected bits 16384 and 8192 to 32 and 16, and 0x70 keeps
        // bits 16 to 64. So the selected check reaches the callee in that slot, while 2048 becomes
        // 4 and is masked out.
        x2_2.a(selected, onItemClick, icon, defaultModifier, false, labelContent, false, colors, composer, ((dirty shr 9) and 0x70) or 0x186c06)
        usedModifier = defaultModifier
    }
    val scope = composer.s()
    if (scope != null) {
        // The restart value gets every original argument and the unchanged changed value.
        scope.d = bu.c_2(usedModifier, label, iconRes, selected, onClick, changed)
    }
}
