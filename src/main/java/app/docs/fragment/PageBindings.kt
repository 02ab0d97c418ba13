package app.docs.fragment

import app.binding.ListEmptyBinding
import app.binding.TabbedPageBinding

/** A library page's list binding, as the list collectors read it. */
fun BaseSelectFragment.getBinding(): ListEmptyBinding = binding

/** The library's binding (toolbar, tabs, pager), as the collectors read it. */
fun TabbedPageFragment.getBinding(): TabbedPageBinding = binding
