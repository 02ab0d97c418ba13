package com.rennelio.all.ui.main

import com.rennelio.all.R

/** The main screen's bottom tabs: the pager page of each and its bottom-navigation item. */
enum class MainBottomTab(val tabId: Int, val menuId: Int) {
    HOME(0, R.id.nav_home),
    LIBRARY(1, R.id.nav_library),
    RECENT(2, R.id.nav_recent),
    TOOLS(3, R.id.nav_tools)
}
