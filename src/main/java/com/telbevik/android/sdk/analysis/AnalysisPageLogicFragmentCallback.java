/*
 * Forwards fragment lifecycle events to the page logic and ties each fragment's root view to its
 * analysis page through the view event logic. Creation caches the page, view creation tags the
 * view with it, start traces a visible fragment, view destruction clears the tag, and destruction
 * drops the cached page. Binding depends on onFragmentCreated having run first, because the view
 * callback only looks the page up.
 */
package com.telbevik.android.sdk.analysis;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class AnalysisPageLogicFragmentCallback extends FragmentManager.FragmentLifecycleCallbacks {

    private final MCAnalysisPageLogic analysisPageLogic;
    private final MCAnalysisViewEventLogic analysisViewEventLogic;
    /**
     * Package-visible switch for debug logging; it starts off.
     */
    boolean enableLog = false;

    AnalysisPageLogicFragmentCallback(MCAnalysisPageLogic analysisPageLogic, MCAnalysisViewEventLogic analysisViewEventLogic) {
        this.analysisPageLogic = analysisPageLogic;
        this.analysisViewEventLogic = analysisViewEventLogic;
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment pageResource, @Nullable Bundle savedInstanceState) {
        analysisPageLogic.onPageCreate(pageResource);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment pageResource, @NonNull View v, @Nullable Bundle savedInstanceState) {
        if (analysisViewEventLogic != null) {
            if (v != null) {
                MCAnalysisEventPage analysisEventPage = analysisPageLogic.getAnalysisEventPage(pageResource);
                if (analysisEventPage != null) {
                    // Tags the root view so a view event from inside the fragment can find this
                    // page by walking up the view tree.
                    analysisViewEventLogic.bindPage(v, analysisEventPage);
                } else {
                    if (enableLog) {
                        Log.d("AnalysisPageLogicFragmentCallback onFragmentViewCreated analysisEventPage is null");
                    }
                }
            } else {
                if (enableLog) {
                    Log.d("AnalysisPageLogicFragmentCallback onFragmentViewCreated view is null");
                }
            }
        } else {
            if (enableLog) {
                Log.d("AnalysisPageLogicFragmentCallback onFragmentViewCreated analysisViewEventLogic is null");
            }
        }
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment pageResource) {
        analysisPageLogic.onPageStart(pageResource);
        // Only a fragment that has a view and is not hidden is traced, so a hidden fragment
        // started alongside a visible one does not replace the current page.
        if (pageResource.getView() != null && !pageResource.isHidden()) {
            analysisPageLogic.onPageTrace(pageResource);
        }
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment pageResource) {
        // The page logic only logs on stop; the page stays cached and its view stays bound.
        analysisPageLogic.onPageStop(pageResource);
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment pageResource) {
        if (analysisViewEventLogic != null) {
            // The tag is cleared only if the fragment still returns its view here; otherwise the
            // view keeps its page tag.
            View view = pageResource.getView();
            if (view != null) {
                analysisViewEventLogic.unBindPage(view);
            } else {
                if (enableLog) {
                    Log.d("AnalysisPageLogicFragmentCallback onFragmentViewCreated view is null");
                }
            }
        } else {
            if (enableLog) {
                Log.d("AnalysisPageLogicFragmentCallback onFragmentViewCreated analysisViewEventLogic is null");
            }
        }
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment pageResource) {
        // The page is cached from onFragmentCreated to here, so a re-created view is bound and
        // traced again.
        analysisPageLogic.onPageDestroy(pageResource);
    }
}
