package com.telbevik.react.bridge.bean;

import java.io.Serializable;

/**
 * 路由基类
 */
class MCBaseBean implements Serializable {

}
