package com.mitania.corelibrary.ext

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun nav(view: View): NavController = Navigation.findNavController(view)

/**
 * Navigates only when the current screen has that action or the graph that destination, so a
 * second tap after the screen changed does nothing.
 */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    if (currentDestination?.getAction(resId) != null || graph.findNode(resId) != null) {
        navigate(resId, bundle)
    } else {
        loge("navigateAction: $resId is not reachable from ${currentDestination?.label}")
    }
}

/**
 * One NavHostFragment per graph in [navGraphIds] inside this container; the one for
 * [selectedGraphId] is shown and nav(container) finds its NavController. Returns graph id ->
 * fragment tag, for selectFragment.
 */
fun View.setupWithNavControlle(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    selectedGraphId: Int
): SparseArray<String> {
    val graphTags = SparseArray<String>()
    navGraphIds.forEach { graphTags.put(it, "navHost#$it") }
    tag = selectedGraphId
    showNavHost(fragmentManager, graphTags)
    return graphTags
}

/**
 * Shows the graph whose id is this container's tag (on the main thread, whichever thread calls).
 */
fun View.selectFragment(fragmentManager: FragmentManager, graphTags: SparseArray<String>) {
    post { showNavHost(fragmentManager, graphTags) }
}

private fun View.showNavHost(fragmentManager: FragmentManager, graphTags: SparseArray<String>) {
    val graphId = tag.toString().toInt()
    var selected = fragmentManager.findFragmentByTag(graphTags[graphId]) as NavHostFragment?
    val transaction = fragmentManager.beginTransaction()
    for (i in 0 until graphTags.size()) {
        val other = fragmentManager.findFragmentByTag(graphTags.valueAt(i))
        if (other != null && other != selected) transaction.detach(other)
    }
    if (selected == null) {
        selected = NavHostFragment.create(graphId)
        transaction.add(id, selected, graphTags[graphId])
    } else {
        transaction.attach(selected)
    }
    transaction.setPrimaryNavigationFragment(selected).commitNow()
    Navigation.setViewNavController(this, selected.navController)
}
