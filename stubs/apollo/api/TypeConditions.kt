// Stand-in for the minified Apollo runtime (apollo.api): the type conditions of inline fragments under
// the name TypeConditions that some generated adapters call (the same work as n_2). The boolean
// expressions and their evaluation are handed on to Apollo Kotlin 3. The adapters pass the false
// variables and the adapter context in varying order and under varying names, so matches() takes
// them as they come and tells them apart by their type.
package apollo.api

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression

object TypeConditions {
    fun possibleTypes(vararg typenames: String): BooleanExpression<BTerm> = com.apollographql.apollo3.api.possibleTypes(*typenames)
    fun possibleTypesOf(vararg typenames: String): BooleanExpression<BTerm> = possibleTypes(*typenames)
    fun singleTypeCondition(typename: String): BooleanExpression<BTerm> = possibleTypes(typename)
    fun typeSet(vararg typenames: String): BooleanExpression<BTerm> = possibleTypes(*typenames)
    fun variable(name: String): BooleanExpression<BTerm> = com.apollographql.apollo3.api.variable(name)
    fun and(vararg operands: BooleanExpression<BTerm>): BooleanExpression<BTerm> = com.apollographql.apollo3.api.and(*operands)

    fun evaluate(
        expression: BooleanExpression<BTerm>,
        variables: Set<String>,
        typename: String?,
        adapterContext: AdapterContext,
        path: List<Any>?,
    ): Boolean = n_2.c(expression, variables, typename, adapterContext, path)

    /** The condition holds for the typename; [first] and [second] are the false variables and the adapter context, in either order. */
    fun matches(expression: BooleanExpression<BTerm>, first: Any?, typename: String?, second: Any?, path: List<Any>?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val variables = (first as? Set<String>) ?: (second as? Set<String>) ?: emptySet()
        val context = (first as? AdapterContext) ?: (second as? AdapterContext) ?: AdapterContext.Builder().build()
        return n_2.c(expression, variables, typename, context, path)
    }
}
