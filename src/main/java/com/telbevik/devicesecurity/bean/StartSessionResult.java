/*
 * Result of starting a session, whose Data payload carries the session id and the server's public
 * key as strings.
 */
package com.telbevik.devicesecurity.bean;

import com.telbevik.devicesecurity.net.BaseDeviceResult;

public class StartSessionResult extends BaseDeviceResult<StartSessionResult.Data> {

	public static class Data {
		private String sessionId;
		private String serverPubKey;

		public String getServerPubKey() {
			return serverPubKey;
		}

		public void setServerPubKey(String serverPubKey) {
			this.serverPubKey = serverPubKey;
		}

		public String getSessionId() {
			return sessionId;
		}

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}
	}
}
