/*
 * Resolves an object to an analytics page by trying three sources in order: the user-supplied
 * factory, a MCAnalysisPage annotation on the object's class, then the MCAnalysisPageInterface
 * interface. The first non-null result wins, so a custom factory can override annotations, and
 * null from all three means the object is not a page.
 */
package com.telbevik.android.sdk.analysis;

class AnalysisPageDefaultFactory implements MCAnalysisPageFactory {

    boolean enableLog = false;

    private MCAnalysisPageFactory analysisPageFactory;

    AnalysisPageDefaultFactory(MCAnalysisPageFactory factory) {
        analysisPageFactory = factory;
    }

    @Override
    public MCAnalysisEventPage createAnalysisEventPage(Object pageObject) {
        // 首先使用外部传入的创建器来创建

        if (analysisPageFactory != null) {
            final MCAnalysisEventPage eventPage = analysisPageFactory.createAnalysisEventPage(pageObject);
            // A null from the custom factory falls through to the annotation and interface checks
            // instead of ending the lookup.
            if (eventPage != null) {
                if (enableLog) {
                    Log.d("MCAnalysisPageFactory 页面%s从自定义工厂构造", pageObject.getClass().getCanonicalName());
                }
                return eventPage;
            }
        }
        // 接着从注解创建器
        MCAnalysisPage pageAnnotation = pageObject.getClass().getAnnotation(MCAnalysisPage.class);
        if (pageAnnotation != null) {
            if (enableLog) {
                Log.d("MCAnalysisPageFactory 页面%s从注解%s构造", pageObject.getClass().getCanonicalName(), MCAnalysisPage.class.getSimpleName());
            }
            return new MCAnalysisEventPage(pageAnnotation.id(), pageAnnotation.url(), pageAnnotation.auto());
        }
        // 接着从接口创建器
        if (pageObject instanceof MCAnalysisPageInterface) {
            if (enableLog) {
                Log.d("MCAnalysisPageFactory 页面%s从接口%s构造", pageObject.getClass().getCanonicalName(), MCAnalysisPageInterface.class.getSimpleName());
            }
            // The interface's result is returned as is, even if it is null.
            return ((MCAnalysisPageInterface) pageObject).getAnalysisEventPage();
        }
        // 最后返回空，代表不是页面
        return null;
    }

}
