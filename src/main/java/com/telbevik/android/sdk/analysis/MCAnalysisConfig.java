/*
 * Holds the settings that the analytics core reads, and is built once through the nested Builder.
 * The Builder collects the application, the environment number, the required parameter source, the
 * interceptors and an optional OkHttp builder. build checks the two required values, picks the
 * JSON or Proto call factory, creates file and memory caches for the environment, and wraps every
 * registered event interceptor in one AnalysisEventDefaultInterceptor. One
 * AnalysisEventTraceInterceptor, made in the Builder's constructor, is used three ways: as the
 * first event interceptor, as the lifecycle listener and as the trace helper. Fields are
 * package-private, so classes in this package read them directly.
 */
package com.telbevik.android.sdk.analysis;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

@SuppressWarnings("UnusedReturnValue")
public class MCAnalysisConfig {

    final Application application;
    final Cache fileCache;
    final Cache memoryCache;
    /**
     * Unlike the call factory and file cache, which took env at build time, this field is not
     * final.
     */
    int env;
    final CallFactory callFactory;
    final MCAnalysisParamNecessary paramNecessary;
    MCAnalysisParamInterceptor paramInterceptor;
    MCAnalysisParamInterceptor extraInterceptor;
    MCAnalysisPageFactory analysisPageFactory;
    MCAnalysisViewEventGlobalInterceptor analysisViewEventGlobalInterceptor;
    /**
     * As built by Builder this is always positive, because zero or negative input is replaced by
     * AnalysisCore.LOG_UPLOAD_LIMIT.
     */
    final int uploadLimit;
    /**
     * This is one wrapper over the whole list of interceptors registered on the Builder, not a
     * single user interceptor.
     */
    MCAnalysisEventInterceptor analysisEventInterceptor;
    /**
     * As built by Builder, this and analysisTraceHelper are the same AnalysisEventTraceInterceptor
     * object that sits first in the wrapped interceptor list.
     */
    AppLifecycleListener appLifecycleListenerForTrace;
    MCAnalysisTraceHelper analysisTraceHelper;

    /**
     * This is reached only from Builder.build, which has already rejected a null application or
     * paramNecessary and filled in the default upload limit.
     */
    private MCAnalysisConfig(Application application, int env, CallFactory callFactory,
                             MCAnalysisParamNecessary paramNecessary,
                             Cache fileCache,
                             Cache memoryCache,
                             MCAnalysisParamInterceptor paramInterceptor,
                             MCAnalysisParamInterceptor extraInterceptor,
                             MCAnalysisPageFactory analysisPageFactory,
                             MCAnalysisViewEventGlobalInterceptor analysisViewEventGlobalInterceptor,
                             int uploadLimit,
                             MCAnalysisEventInterceptor analysisEventInterceptor,
                             AppLifecycleListener appLifecycleListenerForTrace,
                             MCAnalysisTraceHelper analysisTraceHelper) {
        this.application = application;
        this.env = env;
        this.callFactory = callFactory;
        this.paramNecessary = paramNecessary;
        this.fileCache = fileCache;
        this.memoryCache = memoryCache;
        this.paramInterceptor = paramInterceptor;
        this.extraInterceptor = extraInterceptor;
        this.analysisPageFactory = analysisPageFactory;
        this.analysisViewEventGlobalInterceptor = analysisViewEventGlobalInterceptor;
        this.uploadLimit = uploadLimit;
        this.analysisEventInterceptor = analysisEventInterceptor;
        this.appLifecycleListenerForTrace = appLifecycleListenerForTrace;
        this.analysisTraceHelper = analysisTraceHelper;
    }

    public static class Builder {

        private int env;
        private Application application;
        /**
         * A value of 1 selects the JSON call factory; any other value, including the default 0,
         * selects Proto.
         */
        int callFactoryType;
        private OkHttpClient.Builder okBuilder;
        private MCAnalysisParamNecessary paramNecessary;
        /**
         * Registration order is kept, and the trace interceptor is always at index 0 because the
         * constructor adds it before any caller can.
         */
        final List<MCAnalysisEventInterceptor> analysisEventInterceptors = new ArrayList<>();
        MCAnalysisPageFactory analysisPageFactory;
        MCAnalysisParamInterceptor paramInterceptor;
        MCAnalysisParamInterceptor extraInterceptor;
        MCAnalysisViewEventGlobalInterceptor analysisViewEventGlobalInterceptor;

        /**
         * The default 0 means build uses AnalysisCore.LOG_UPLOAD_LIMIT.
         */
        int uploadLimit;

        AppLifecycleListener appLifecycleListenerForTrace;
        MCAnalysisTraceHelper analysisTraceHelper;

        /**
         * The trace interceptor is registered here, so it is present even if the caller adds no
         * interceptors of their own.
         */
        public Builder() {
            AnalysisEventTraceInterceptor analysisEventTraceInterceptor = new AnalysisEventTraceInterceptor();
            eventInterceptor(analysisEventTraceInterceptor);

            appLifecycleListenerForTrace = analysisEventTraceInterceptor;
            analysisTraceHelper = analysisEventTraceInterceptor;
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        /**
         * Each call appends to the list; it does not replace entries or filter out duplicates.
         */
        public Builder eventInterceptor(MCAnalysisEventInterceptor analysisEventInterceptor) {
            analysisEventInterceptors.add(analysisEventInterceptor);
            return this;
        }

        public Builder analysisPageFactory(MCAnalysisPageFactory analysisPageFactory) {
            this.analysisPageFactory = analysisPageFactory;
            return this;
        }

        public Builder analysisViewEventGlobalInterceptor(MCAnalysisViewEventGlobalInterceptor analysisViewEventGlobalInterceptor) {
            this.analysisViewEventGlobalInterceptor = analysisViewEventGlobalInterceptor;
            return this;
        }

        public Builder env(int env) {
            this.env = env;
            return this;
        }

        public Builder callFactoryType(int type) {
            this.callFactoryType = type;
            return this;
        }

        public Builder paramInterceptor(MCAnalysisParamInterceptor paramInterceptor) {
            this.paramInterceptor = paramInterceptor;
            return this;
        }

        public Builder extraInterceptor(MCAnalysisParamInterceptor extraInterceptor) {
            this.extraInterceptor = extraInterceptor;
            return this;
        }

        public Builder paramNecessary(MCAnalysisParamNecessary paramNecessary) {
            this.paramNecessary = paramNecessary;
            return this;
        }

        /**
         * The given builder is used directly, and build adds a UserAgentInterceptor to it before
         * creating the client.
         */
        public Builder okBuilder(OkHttpClient.Builder okBuilder) {
            this.okBuilder = okBuilder;
            return this;
        }

        public Builder uploadLimit(int limit) {
            this.uploadLimit = limit;
            return this;
        }

        /**
         * Fails with IllegalArgumentException when application or paramNecessary is missing; every
         * other value is optional.
         */
        public MCAnalysisConfig build() {

            if (this.application == null) {
                throw new IllegalArgumentException("请在MCAnalysisConfig.Builder中初始化application");
            }

            if (this.paramNecessary == null) {
                throw new IllegalArgumentException("请接入必要参数，参考 MCAnalysisParamNecessary");
            }

            // With no builder supplied, a fresh OkHttp builder is used; either way a
            // UserAgentInterceptor for the application is added before the client is built.
            if (this.okBuilder == null) {
                this.okBuilder = new OkHttpClient.Builder();
            }

            // 1 为 JSON 格式，其余为 Proto 格式
            CallFactory callFactory = callFactoryType == 1
                    ? new CallFactoryJson(
                    this.okBuilder
                            .addInterceptor(new UserAgentInterceptor(this.application))
                            .build(), this.env)
                    : new CallFactoryProto(this.okBuilder.addInterceptor(new UserAgentInterceptor(this.application)).build(), this.env)
                    ;

            // Example: uploadLimit(-5) or no call at all gives AnalysisCore.LOG_UPLOAD_LIMIT,
            // while uploadLimit(50) gives 50; the file cache is keyed by the same env as the call
            // factory.
            return new MCAnalysisConfig(this.application,
                    this.env,
                    callFactory,
                    this.paramNecessary,
                    new CacheWithFile(this.application, this.env),
                    new CacheWithMemory(),
                    this.paramInterceptor,
                    this.extraInterceptor,
                    this.analysisPageFactory,
                    this.analysisViewEventGlobalInterceptor,
                    this.uploadLimit <= 0 ? AnalysisCore.LOG_UPLOAD_LIMIT : this.uploadLimit,
                    new AnalysisEventDefaultInterceptor(this.analysisEventInterceptors),
                    this.appLifecycleListenerForTrace,
                    this.analysisTraceHelper
            );
        }

    }

}
