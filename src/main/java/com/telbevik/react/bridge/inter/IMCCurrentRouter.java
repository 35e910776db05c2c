package com.telbevik.react.bridge.inter;

import com.telbevik.react.bridge.bean.MCRouterBean;

/**
 * A page that knows the route it shows.
 */
public interface IMCCurrentRouter {
    MCRouterBean getCurrentRouter();
}
