// Stand-in for Dagger's MembersInjector (minified uw.b_2): the type the generated *MembersInjector classes
// implement. They only offer static setters, so the stand-in carries no members.
package uw

interface b_2<T>
