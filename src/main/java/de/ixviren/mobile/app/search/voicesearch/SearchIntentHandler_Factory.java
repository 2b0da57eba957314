/*
 * Supplies SearchIntentHandler objects: create() returns one shared factory, while get() builds a
 * new handler on every call.
 */
package de.ixviren.mobile.app.search.voicesearch;

import Yf.d_2;

public final class SearchIntentHandler_Factory implements d_2 {

    /**
     * The holder class creates the shared factory only when create() first runs.
     */
    private static final class InstanceHolder {
        static final SearchIntentHandler_Factory INSTANCE = new SearchIntentHandler_Factory();
    }

    public static SearchIntentHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchIntentHandler newInstance() {
        return new SearchIntentHandler();
    }

    @Override
    public SearchIntentHandler get() {
        return newInstance();
    }
}
