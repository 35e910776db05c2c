/*
 * Binds BaseDeviceResult's payload to DeviceTokenBean, so the payload type is recorded on this
 * concrete class.
 */
package com.telbevik.devicesecurity.bean;

import com.telbevik.devicesecurity.net.BaseDeviceResult;

public class GetDeviceTokenResult extends BaseDeviceResult<DeviceTokenBean> {

}
