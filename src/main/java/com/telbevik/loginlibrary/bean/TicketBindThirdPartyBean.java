/*
 * Empty serializable type with no fields of its own.
 */
package com.telbevik.loginlibrary.bean;

import java.io.Serializable;

public class TicketBindThirdPartyBean implements Serializable {
}
