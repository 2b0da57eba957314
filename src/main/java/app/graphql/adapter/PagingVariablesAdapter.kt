/*
 * Writes the variables of PathPageQuery to a writer in a fixed order from path to
 * includeResumePosition, passing each name to writer.G before its value.
 */
package app.graphql.adapter

import app.graphql.query.PathPageQuery

object PagingVariablesAdapter {
    
    /** Writes the query's variables. */
    fun writeVariables(
        writer: tb.g_2, 
        value: PathPageQuery, 
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean) {
        
        writer.G("path")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.path)
        
        // offset and first share the pb.b_2.b adapter, and the three include flags share pb.b_2.f,
        // so each group is written the same way.
        writer.G("offset")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.offset)
        
        writer.G("first")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.first)
        
        writer.G("includeWatchNext")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeWatchNext)
        
        writer.G("includeBookmark")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeBookmark)
        
        writer.G("includeResumePosition")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeResumePosition)
    }
}
