// Stand-in for the paging library's fragment adapter under the name pager.FragmentPageAdapter, which can't be had
// under that name: it is the real library's class (androidx.viewpager2.adapter.FragmentStateAdapter).
package pager

typealias FragmentPageAdapter = androidx.viewpager2.adapter.FragmentStateAdapter
