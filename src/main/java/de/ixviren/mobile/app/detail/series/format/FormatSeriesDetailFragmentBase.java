/*
 * Prepares a series detail fragment for dependency injection. It wraps the fragment's context
 * through ContextHelper, fills the fragment's fields once through the component's
 * FormatSeriesDetailFragment_GeneratedInjector, and gives inflaters a wrapped context. Both
 * onAttach overloads call super first, then set up the context, then inject. The componentContext4
 * and injected4 fields make any later calls do nothing.
 */
package de.ixviren.mobile.app.detail.series.format;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import appcontext.ContextUtils;

import componentmanagers.ContextHelper;

import de.renmezo.pluggable.core.cover.DetailsCover;

import app.detail.BaseDetailFragment;

import detailinjection.FormatSeriesDetailFragment_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;
import injectionsupport.ComponentHolder;
import dagger.hilt.internal.Preconditions;

public abstract class FormatSeriesDetailFragmentBase<T extends DetailsCover> extends BaseDetailFragment<T> {
    private ContextWrapper componentContext4;
    private boolean hasAppContext;
    private boolean injected4 = false;

    private void initializeComponentContext() {
        if (componentContext4 == null) {
            componentContext4 = ContextHelper.wrapContext(super.getContext(), this);
            hasAppContext = ContextUtils.hasAppContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // hasAppContext stays false until the first wrap, so a fragment that was never attached
        // returns null. After a wrap that set hasAppContext to true, the stored wrapper is
        // returned even when super.getContext() is null.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext4;
    }

    @Override
    protected void inject() {
        if (!injected4) {
            // The flag is set before the cast chain runs, so an injection that throws is not
            // retried on the next call.
            injected4 = true;
            ((FormatSeriesDetailFragment_GeneratedInjector) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFormatSeriesDetailFragment((FormatSeriesDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(ContextHelper.wrapInflaterContext(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This stays true on the first attach, when nothing is wrapped yet, or when the wrapper
        // still belongs to this same activity. Only a different activity makes checkState throw.
        boolean isFalse = true;
        if (componentContext4 != null) {
            if (ContextHelper.findActivity(componentContext4) != activity) {
                isFalse = false;
            }
        }
        Preconditions.checkState(isFalse, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
