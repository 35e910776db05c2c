package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.os.Process;

/**
 * Multi-open detection: a cloning app runs this app under its own uid, shared with other packages.
 */
public class CheckPhoneUID {

	public boolean checkByHasSameUid(Context context) {
		String[] packages = context.getPackageManager().getPackagesForUid(Process.myUid());
		return packages != null && packages.length > 1;
	}
}
