package com.zalrelin.daq.utils.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;
import java.util.Objects;

/**
 * Final holder that only groups the nested types; it keeps no state of its own.
 */
public final class ProtoDaq {

    /**
     * Read-side contract implemented by Daq. It lists only getters, so code holding this type
     * cannot change a message through it.
     */
    public interface DaqOrBuilder extends MessageLiteOrBuilder {

        /**
         * The index must be from 0 to getDotCount() - 1; with a count of 3, index 3 is already out
         * of range.
         */
        Daq.Dot getDot(int index);

        int getDotCount();

        List<Daq.Dot> getDotList();

        /**
         * Same index rule as getDot, bounded by getRiskCount().
         */
        Daq.Risk getRisk(int index);

        int getRiskCount();

        List<Daq.Risk> getRiskList();
    }

    /**
     * Message type built on the protobuf lite runtime. The self-referencing type arguments let
     * inherited methods return Daq and Daq.Builder instead of the base types.
     */
    public  static final class Daq extends
            GeneratedMessageLite<
                    Daq, Daq.Builder> implements
            DaqOrBuilder {
        /**
         * Volatile for the same reason as the Risk parser: a parser stored by one thread must be
         * seen whole by every other thread.
         */
        private static volatile Parser<Daq> PARSER;
        /**
         * Single shared instance with every field at its default, created when the class is
         * initialised.
         */
        private static final Daq DEFAULT_INSTANCE = new Daq();

        /**
         * One record of the event and device fields declared below. It is a nested static class,
         * so it needs no enclosing Daq instance to exist.
         */
        public  static final class Risk extends
                GeneratedMessageLite<
                        Risk, Risk.Builder> implements
                RiskOrBuilder {
            /**
             * Volatile so that once one thread stores a parser, other threads see the fully built
             * object rather than a stale null.
             */
            private static volatile Parser<Risk> PARSER;
            /**
             * Built through the private constructor, so every string field of the default instance
             * is the empty string. The clear methods copy their reset values from this instance.
             */
            private static final Risk DEFAULT_INSTANCE = new Risk();

            static {
                // Static initializers run in source order, so this must stay after
                // DEFAULT_INSTANCE is assigned. If it were moved above that assignment, null would
                // be registered as the default for Risk.
                GeneratedMessageLite.registerDefaultInstance(Risk.class, DEFAULT_INSTANCE);
            }

            /**
             * Private, so new instances come only from inside this class. Every string field
             * starts as "" rather than null, which lets the getters and the Bytes getters run
             * without a null check. The int, long and boolean fields need no line here because
             * Java already starts them at 0 or false.
             */
            private Risk() {
                deviceId_ = "";
                deviceName_ = "";
                idfa_ = "";
                idfv_ = "";
                mno_ = "";
                imei_ = "";
                mac_ = "";
                ssid_ = "";
                bssid_ = "";
                lat_ = "";
                lng_ = "";
                packageName_ = "";
                appVersion_ = "";
                localIpAddress_ = "";
                networkType_ = "";
                cid_ = "";
                bluetoothMac_ = "";
                userAgent_ = "";
                androidId_ = "";
                meid_ = "";
                uuid_ = "";
                kernelVersion_ = "";
                localizedModel_ = "";
                buildRelease_ = "";
                buildDisplay_ = "";
                buildProduct_ = "";
                buildTags_ = "";
                acceleration_ = "";
                magnetic_ = "";
                orientation_ = "";
                gyroscope_ = "";
                light_ = "";
                pressure_ = "";
                temperature_ = "";
                proximity_ = "";
                gravity_ = "";
                linearAcceleration_ = "";
                rotationVector_ = "";
                batteryStatus_ = "";
                language_ = "";
                timeZone_ = "";
                cpuInfo_ = "";
                cpuName_ = "";
                runningTasks_ = "";
                packageList_ = "";
                openId_ = "";
                wifiList_ = "";
            }
            public static final int EVENT_FIELD_NUMBER = 1;
            /**
             * Starts at 0 as Java sets it, which is why the constructor has no line for it.
             */
            private int event_;
            /**
             * <code>int32 event = 1;</code>
             * @return The event.
             */
            @Override
            public int getEvent() {
                return event_;
            }
            /**
             * <code>int32 event = 1;</code>
             * @param value The event to set.
             */
            private void setEvent(int value) {

                // The setters are private, so a Risk is changed only from code inside this class.
                // Any int is accepted here, including 0 and negative values.
                event_ = value;
            }
            /**
             * <code>int32 event = 1;</code>
             */
            private void clearEvent() {

                // Zero is this field's default, the same value a newly built Risk holds.
                event_ = 0;
            }

            /**
             * Field numbers are the tags written on the wire, not positions in the class. Each
             * must stay unique within Risk and must never change, or bytes encoded earlier decode
             * into the wrong field or are skipped.
             */
            public static final int DEVICE_ID_FIELD_NUMBER = 2;
            private String deviceId_;
            /**
             * <code>string deviceId = 2;</code>
             * @return The deviceId.
             */
            @Override
            public String getDeviceId() {
                return deviceId_;
            }
            /**
             * <code>string deviceId = 2;</code>
             * @return The bytes for deviceId.
             */
            @Override
            public ByteString getDeviceIdBytes() {
                // Encodes on every call and returns a new ByteString, so a caller in a loop pays
                // for the UTF-8 encoding each time. For example, "ab" gives 2 bytes, while "é" is
                // one char but gives 2 bytes.
                return ByteString.copyFromUtf8(deviceId_);
            }
            /**
             * <code>string deviceId = 2;</code>
             * @param value The deviceId to set.
             */
            private void setDeviceId(
                    String value) {
                // A null throws NullPointerException here, before the assignment, so the field
                // keeps its previous value and never becomes null.
                Objects.requireNonNull(value);

                // Stores the reference as given. An empty string is accepted and is the same as
                // the default value.
                deviceId_ = value;
            }
            /**
             * <code>string deviceId = 2;</code>
             */
            private void clearDeviceId() {

                // Resets to the default instance's value, which is "" because that instance is
                // built by the private constructor.
                deviceId_ = getDefaultInstance().getDeviceId();
            }
            /**
             * <code>string deviceId = 2;</code>
             * @param value The bytes for deviceId to set.
             */
            private void setDeviceIdBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Runs before the assignment, so bytes that are not valid UTF-8 throw
                // IllegalArgumentException and deviceId_ keeps its old value. Without it,
                // toStringUtf8 would replace bad sequences with U+FFFD and store a different value
                // from the one passed in.
                checkByteStringIsUtf8(value);
                // Decodes once at set time, so the field always holds a String and the plain
                // getter returns it without any conversion.
                deviceId_ = value.toStringUtf8();

            }

            public static final int DEVICE_NAME_FIELD_NUMBER = 3;
            private String deviceName_;
            /**
             * <code>string deviceName = 3;</code>
             * @return The deviceName.
             */
            @Override
            public String getDeviceName() {
                return deviceName_;
            }
            /**
             * <code>string deviceName = 3;</code>
             * @return The bytes for deviceName.
             */
            @Override
            public ByteString getDeviceNameBytes() {
                return ByteString.copyFromUtf8(deviceName_);
            }
            /**
             * <code>string deviceName = 3;</code>
             * @param value The deviceName to set.
             */
            private void setDeviceName(
                    String value) {
                Objects.requireNonNull(value);

                deviceName_ = value;
            }
            /**
             * <code>string deviceName = 3;</code>
             */
            private void clearDeviceName() {

                deviceName_ = getDefaultInstance().getDeviceName();
            }
            /**
             * <code>string deviceName = 3;</code>
             * @param value The bytes for deviceName to set.
             */
            private void setDeviceNameBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Checked before assignment as for deviceId: invalid UTF-8 throws and deviceName_
                // is left unchanged.
                checkByteStringIsUtf8(value);
                deviceName_ = value.toStringUtf8();

            }

            public static final int IDFA_FIELD_NUMBER = 4;
            private String idfa_;
            /**
             * <code>string idfa = 4;</code>
             * @return The idfa.
             */
            @Override
            public String getIdfa() {
                return idfa_;
            }
            /**
             * <code>string idfa = 4;</code>
             * @return The bytes for idfa.
             */
            @Override
            public ByteString getIdfaBytes() {
                return ByteString.copyFromUtf8(idfa_);
            }
            /**
             * <code>string idfa = 4;</code>
             * @param value The idfa to set.
             */
            private void setIdfa(
                    String value) {
                Objects.requireNonNull(value);

                idfa_ = value;
            }
            /**
             * <code>string idfa = 4;</code>
             */
            private void clearIdfa() {

                idfa_ = getDefaultInstance().getIdfa();
            }
            /**
             * <code>string idfa = 4;</code>
             * @param value The bytes for idfa to set.
             */
            private void setIdfaBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before idfa_ is touched.
                checkByteStringIsUtf8(value);
                idfa_ = value.toStringUtf8();

            }

            public static final int IDFV_FIELD_NUMBER = 5;
            private String idfv_;
            /**
             * <code>string idfv = 5;</code>
             * @return The idfv.
             */
            @Override
            public String getIdfv() {
                return idfv_;
            }
            /**
             * <code>string idfv = 5;</code>
             * @return The bytes for idfv.
             */
            @Override
            public ByteString getIdfvBytes() {
                return ByteString.copyFromUtf8(idfv_);
            }
            /**
             * <code>string idfv = 5;</code>
             * @param value The idfv to set.
             */
            private void setIdfv(
                    String value) {
                Objects.requireNonNull(value);

                idfv_ = value;
            }
            /**
             * <code>string idfv = 5;</code>
             */
            private void clearIdfv() {

                idfv_ = getDefaultInstance().getIdfv();
            }
            /**
             * <code>string idfv = 5;</code>
             * @param value The bytes for idfv to set.
             */
            private void setIdfvBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before idfv_ is touched.
                checkByteStringIsUtf8(value);
                idfv_ = value.toStringUtf8();

            }

            public static final int MNO_FIELD_NUMBER = 6;
            private String mno_;
            /**
             * <code>string mno = 6;</code>
             * @return The mno.
             */
            @Override
            public String getMno() {
                return mno_;
            }
            /**
             * <code>string mno = 6;</code>
             * @return The bytes for mno.
             */
            @Override
            public ByteString getMnoBytes() {
                return ByteString.copyFromUtf8(mno_);
            }
            /**
             * <code>string mno = 6;</code>
             * @param value The mno to set.
             */
            private void setMno(
                    String value) {
                Objects.requireNonNull(value);

                mno_ = value;
            }
            /**
             * <code>string mno = 6;</code>
             */
            private void clearMno() {

                mno_ = getDefaultInstance().getMno();
            }
            /**
             * <code>string mno = 6;</code>
             * @param value The bytes for mno to set.
             */
            private void setMnoBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before mno_ is touched.
                checkByteStringIsUtf8(value);
                mno_ = value.toStringUtf8();

            }

            public static final int IMEI_FIELD_NUMBER = 7;
            private String imei_;
            /**
             * <code>string imei = 7;</code>
             * @return The imei.
             */
            @Override
            public String getImei() {
                return imei_;
            }
            /**
             * <code>string imei = 7;</code>
             * @return The bytes for imei.
             */
            @Override
            public ByteString getImeiBytes() {
                return ByteString.copyFromUtf8(imei_);
            }
            /**
             * <code>string imei = 7;</code>
             * @param value The imei to set.
             */
            private void setImei(
                    String value) {
                Objects.requireNonNull(value);

                imei_ = value;
            }
            /**
             * <code>string imei = 7;</code>
             */
            private void clearImei() {

                imei_ = getDefaultInstance().getImei();
            }
            /**
             * <code>string imei = 7;</code>
             * @param value The bytes for imei to set.
             */
            private void setImeiBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before imei_ is touched.
                checkByteStringIsUtf8(value);
                imei_ = value.toStringUtf8();

            }

            public static final int MAC_FIELD_NUMBER = 8;
            private String mac_;
            /**
             * <code>string mac = 8;</code>
             * @return The mac.
             */
            @Override
            public String getMac() {
                return mac_;
            }
            /**
             * <code>string mac = 8;</code>
             * @return The bytes for mac.
             */
            @Override
            public ByteString getMacBytes() {
                return ByteString.copyFromUtf8(mac_);
            }
            /**
             * <code>string mac = 8;</code>
             * @param value The mac to set.
             */
            private void setMac(
                    String value) {
                Objects.requireNonNull(value);

                mac_ = value;
            }
            /**
             * <code>string mac = 8;</code>
             */
            private void clearMac() {

                mac_ = getDefaultInstance().getMac();
            }
            /**
             * <code>string mac = 8;</code>
             * @param value The bytes for mac to set.
             */
            private void setMacBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before mac_ is touched.
                checkByteStringIsUtf8(value);
                mac_ = value.toStringUtf8();

            }

            public static final int SSID_FIELD_NUMBER = 9;
            private String ssid_;
            /**
             * <code>string ssid = 9;</code>
             * @return The ssid.
             */
            @Override
            public String getSsid() {
                return ssid_;
            }
            /**
             * <code>string ssid = 9;</code>
             * @return The bytes for ssid.
             */
            @Override
            public ByteString getSsidBytes() {
                return ByteString.copyFromUtf8(ssid_);
            }
            /**
             * <code>string ssid = 9;</code>
             * @param value The ssid to set.
             */
            private void setSsid(
                    String value) {
                Objects.requireNonNull(value);

                ssid_ = value;
            }
            /**
             * <code>string ssid = 9;</code>
             */
            private void clearSsid() {

                ssid_ = getDefaultInstance().getSsid();
            }
            /**
             * <code>string ssid = 9;</code>
             * @param value The bytes for ssid to set.
             */
            private void setSsidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before ssid_ is touched.
                checkByteStringIsUtf8(value);
                ssid_ = value.toStringUtf8();

            }

            public static final int BSSID_FIELD_NUMBER = 10;
            private String bssid_;
            /**
             * <code>string bssid = 10;</code>
             * @return The bssid.
             */
            @Override
            public String getBssid() {
                return bssid_;
            }
            /**
             * <code>string bssid = 10;</code>
             * @return The bytes for bssid.
             */
            @Override
            public ByteString getBssidBytes() {
                return ByteString.copyFromUtf8(bssid_);
            }
            /**
             * <code>string bssid = 10;</code>
             * @param value The bssid to set.
             */
            private void setBssid(
                    String value) {
                Objects.requireNonNull(value);

                bssid_ = value;
            }
            /**
             * <code>string bssid = 10;</code>
             */
            private void clearBssid() {

                bssid_ = getDefaultInstance().getBssid();
            }
            /**
             * <code>string bssid = 10;</code>
             * @param value The bytes for bssid to set.
             */
            private void setBssidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before bssid_ is touched.
                checkByteStringIsUtf8(value);
                bssid_ = value.toStringUtf8();

            }

            public static final int LAT_FIELD_NUMBER = 11;
            /**
             * lat_ and lng_ are held as text. Nothing here parses them or checks a range, so any
             * valid UTF-8 string is accepted, the empty string included.
             */
            private String lat_;
            /**
             * <code>string lat = 11;</code>
             * @return The lat.
             */
            @Override
            public String getLat() {
                return lat_;
            }
            /**
             * <code>string lat = 11;</code>
             * @return The bytes for lat.
             */
            @Override
            public ByteString getLatBytes() {
                return ByteString.copyFromUtf8(lat_);
            }
            /**
             * <code>string lat = 11;</code>
             * @param value The lat to set.
             */
            private void setLat(
                    String value) {
                Objects.requireNonNull(value);

                lat_ = value;
            }
            /**
             * <code>string lat = 11;</code>
             */
            private void clearLat() {

                lat_ = getDefaultInstance().getLat();
            }
            /**
             * <code>string lat = 11;</code>
             * @param value The bytes for lat to set.
             */
            private void setLatBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before lat_ is touched; a well-formed but non-numeric
                // string still passes.
                checkByteStringIsUtf8(value);
                lat_ = value.toStringUtf8();

            }

            public static final int LNG_FIELD_NUMBER = 12;
            private String lng_;
            /**
             * <code>string lng = 12;</code>
             * @return The lng.
             */
            @Override
            public String getLng() {
                return lng_;
            }
            /**
             * <code>string lng = 12;</code>
             * @return The bytes for lng.
             */
            @Override
            public ByteString getLngBytes() {
                return ByteString.copyFromUtf8(lng_);
            }
            /**
             * <code>string lng = 12;</code>
             * @param value The lng to set.
             */
            private void setLng(
                    String value) {
                Objects.requireNonNull(value);

                lng_ = value;
            }
            /**
             * <code>string lng = 12;</code>
             */
            private void clearLng() {

                lng_ = getDefaultInstance().getLng();
            }
            /**
             * <code>string lng = 12;</code>
             * @param value The bytes for lng to set.
             */
            private void setLngBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before lng_ is touched; as with lat_, no numeric
                // check follows.
                checkByteStringIsUtf8(value);
                lng_ = value.toStringUtf8();

            }

            public static final int PACKAGE_NAME_FIELD_NUMBER = 13;
            private String packageName_;
            /**
             * <code>string packageName = 13;</code>
             * @return The packageName.
             */
            @Override
            public String getPackageName() {
                return packageName_;
            }
            /**
             * <code>string packageName = 13;</code>
             * @return The bytes for packageName.
             */
            @Override
            public ByteString getPackageNameBytes() {
                return ByteString.copyFromUtf8(packageName_);
            }
            /**
             * <code>string packageName = 13;</code>
             * @param value The packageName to set.
             */
            private void setPackageName(
                    String value) {
                Objects.requireNonNull(value);

                packageName_ = value;
            }
            /**
             * <code>string packageName = 13;</code>
             */
            private void clearPackageName() {

                packageName_ = getDefaultInstance().getPackageName();
            }
            /**
             * <code>string packageName = 13;</code>
             * @param value The bytes for packageName to set.
             */
            private void setPackageNameBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before packageName_ is touched.
                checkByteStringIsUtf8(value);
                packageName_ = value.toStringUtf8();

            }

            public static final int APP_ID_FIELD_NUMBER = 14;
            /**
             * An int field, unlike most of its neighbours. It has no null or UTF-8 check and
             * resets to 0.
             */
            private int appId_;
            /**
             * <code>int32 appId = 14;</code>
             * @return The appId.
             */
            @Override
            public int getAppId() {
                return appId_;
            }
            /**
             * <code>int32 appId = 14;</code>
             * @param value The appId to set.
             */
            private void setAppId(int value) {

                appId_ = value;
            }
            /**
             * <code>int32 appId = 14;</code>
             */
            private void clearAppId() {

                // Zero is the default, matching what a new Risk holds.
                appId_ = 0;
            }

            public static final int APP_VERSION_FIELD_NUMBER = 15;
            private String appVersion_;
            /**
             * <code>string appVersion = 15;</code>
             * @return The appVersion.
             */
            @Override
            public String getAppVersion() {
                return appVersion_;
            }
            /**
             * <code>string appVersion = 15;</code>
             * @return The bytes for appVersion.
             */
            @Override
            public ByteString getAppVersionBytes() {
                return ByteString.copyFromUtf8(appVersion_);
            }
            /**
             * <code>string appVersion = 15;</code>
             * @param value The appVersion to set.
             */
            private void setAppVersion(
                    String value) {
                Objects.requireNonNull(value);

                appVersion_ = value;
            }
            /**
             * <code>string appVersion = 15;</code>
             */
            private void clearAppVersion() {

                appVersion_ = getDefaultInstance().getAppVersion();
            }
            /**
             * <code>string appVersion = 15;</code>
             * @param value The bytes for appVersion to set.
             */
            private void setAppVersionBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before appVersion_ is touched.
                checkByteStringIsUtf8(value);
                appVersion_ = value.toStringUtf8();

            }

            public static final int LOCAL_IP_ADDRESS_FIELD_NUMBER = 16;
            private String localIpAddress_;
            /**
             * <code>string localIpAddress = 16;</code>
             * @return The localIpAddress.
             */
            @Override
            public String getLocalIpAddress() {
                return localIpAddress_;
            }
            /**
             * <code>string localIpAddress = 16;</code>
             * @return The bytes for localIpAddress.
             */
            @Override
            public ByteString getLocalIpAddressBytes() {
                return ByteString.copyFromUtf8(localIpAddress_);
            }
            /**
             * <code>string localIpAddress = 16;</code>
             * @param value The localIpAddress to set.
             */
            private void setLocalIpAddress(
                    String value) {
                Objects.requireNonNull(value);

                localIpAddress_ = value;
            }
            /**
             * <code>string localIpAddress = 16;</code>
             */
            private void clearLocalIpAddress() {

                localIpAddress_ = getDefaultInstance().getLocalIpAddress();
            }
            /**
             * <code>string localIpAddress = 16;</code>
             * @param value The bytes for localIpAddress to set.
             */
            private void setLocalIpAddressBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before localIpAddress_ is touched. The text is not
                // parsed as an address.
                checkByteStringIsUtf8(value);
                localIpAddress_ = value.toStringUtf8();

            }

            public static final int NETWORK_TYPE_FIELD_NUMBER = 17;
            private String networkType_;
            /**
             * <code>string networkType = 17;</code>
             * @return The networkType.
             */
            @Override
            public String getNetworkType() {
                return networkType_;
            }
            /**
             * <code>string networkType = 17;</code>
             * @return The bytes for networkType.
             */
            @Override
            public ByteString getNetworkTypeBytes() {
                return ByteString.copyFromUtf8(networkType_);
            }
            /**
             * <code>string networkType = 17;</code>
             * @param value The networkType to set.
             */
            private void setNetworkType(
                    String value) {
                Objects.requireNonNull(value);

                networkType_ = value;
            }
            /**
             * <code>string networkType = 17;</code>
             */
            private void clearNetworkType() {

                networkType_ = getDefaultInstance().getNetworkType();
            }
            /**
             * <code>string networkType = 17;</code>
             * @param value The bytes for networkType to set.
             */
            private void setNetworkTypeBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before networkType_ is touched.
                checkByteStringIsUtf8(value);
                networkType_ = value.toStringUtf8();

            }

            public static final int CID_FIELD_NUMBER = 18;
            private String cid_;
            /**
             * <code>string cid = 18;</code>
             * @return The cid.
             */
            @Override
            public String getCid() {
                return cid_;
            }
            /**
             * <code>string cid = 18;</code>
             * @return The bytes for cid.
             */
            @Override
            public ByteString getCidBytes() {
                return ByteString.copyFromUtf8(cid_);
            }
            /**
             * <code>string cid = 18;</code>
             * @param value The cid to set.
             */
            private void setCid(
                    String value) {
                Objects.requireNonNull(value);

                cid_ = value;
            }
            /**
             * <code>string cid = 18;</code>
             */
            private void clearCid() {

                cid_ = getDefaultInstance().getCid();
            }
            /**
             * <code>string cid = 18;</code>
             * @param value The bytes for cid to set.
             */
            private void setCidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before cid_ is touched.
                checkByteStringIsUtf8(value);
                cid_ = value.toStringUtf8();

            }

            public static final int BLUETOOTH_MAC_FIELD_NUMBER = 19;
            private String bluetoothMac_;
            /**
             * <code>string bluetoothMac = 19;</code>
             * @return The bluetoothMac.
             */
            @Override
            public String getBluetoothMac() {
                return bluetoothMac_;
            }
            /**
             * <code>string bluetoothMac = 19;</code>
             * @return The bytes for bluetoothMac.
             */
            @Override
            public ByteString getBluetoothMacBytes() {
                return ByteString.copyFromUtf8(bluetoothMac_);
            }
            /**
             * <code>string bluetoothMac = 19;</code>
             * @param value The bluetoothMac to set.
             */
            private void setBluetoothMac(
                    String value) {
                Objects.requireNonNull(value);

                bluetoothMac_ = value;
            }
            /**
             * <code>string bluetoothMac = 19;</code>
             */
            private void clearBluetoothMac() {

                bluetoothMac_ = getDefaultInstance().getBluetoothMac();
            }
            /**
             * <code>string bluetoothMac = 19;</code>
             * @param value The bytes for bluetoothMac to set.
             */
            private void setBluetoothMacBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before bluetoothMac_ is touched.
                checkByteStringIsUtf8(value);
                bluetoothMac_ = value.toStringUtf8();

            }

            public static final int USER_AGENT_FIELD_NUMBER = 20;
            private String userAgent_;
            /**
             * <code>string userAgent = 20;</code>
             * @return The userAgent.
             */
            @Override
            public String getUserAgent() {
                return userAgent_;
            }
            /**
             * <code>string userAgent = 20;</code>
             * @return The bytes for userAgent.
             */
            @Override
            public ByteString getUserAgentBytes() {
                return ByteString.copyFromUtf8(userAgent_);
            }
            /**
             * <code>string userAgent = 20;</code>
             * @param value The userAgent to set.
             */
            private void setUserAgent(
                    String value) {
                Objects.requireNonNull(value);

                userAgent_ = value;
            }
            /**
             * <code>string userAgent = 20;</code>
             */
            private void clearUserAgent() {

                userAgent_ = getDefaultInstance().getUserAgent();
            }
            /**
             * <code>string userAgent = 20;</code>
             * @param value The bytes for userAgent to set.
             */
            private void setUserAgentBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before userAgent_ is touched.
                checkByteStringIsUtf8(value);
                userAgent_ = value.toStringUtf8();

            }

            public static final int IS_ROOTED_FIELD_NUMBER = 21;
            /**
             * Starts at false as Java sets it; the constructor has no line for it.
             */
            private boolean isRooted_;
            /**
             * <code>bool isRooted = 21;</code>
             * @return The isRooted.
             */
            @Override
            public boolean getIsRooted() {
                return isRooted_;
            }
            /**
             * <code>bool isRooted = 21;</code>
             * @param value The isRooted to set.
             */
            private void setIsRooted(boolean value) {

                isRooted_ = value;
            }
            /**
             * <code>bool isRooted = 21;</code>
             */
            private void clearIsRooted() {

                // false is the default, the same value a new Risk holds.
                isRooted_ = false;
            }

            public static final int IS_HOOKED_FIELD_NUMBER = 22;
            private boolean isHooked_;
            /**
             * <code>bool isHooked = 22;</code>
             * @return The isHooked.
             */
            @Override
            public boolean getIsHooked() {
                return isHooked_;
            }
            /**
             * <code>bool isHooked = 22;</code>
             * @param value The isHooked to set.
             */
            private void setIsHooked(boolean value) {

                isHooked_ = value;
            }
            /**
             * <code>bool isHooked = 22;</code>
             */
            private void clearIsHooked() {

                // Resets to false, the same default as isRooted_.
                isHooked_ = false;
            }

            public static final int ANDROID_ID_FIELD_NUMBER = 23;
            private String androidId_;
            /**
             * <code>string androidId = 23;</code>
             * @return The androidId.
             */
            @Override
            public String getAndroidId() {
                return androidId_;
            }
            /**
             * <code>string androidId = 23;</code>
             * @return The bytes for androidId.
             */
            @Override
            public ByteString getAndroidIdBytes() {
                return ByteString.copyFromUtf8(androidId_);
            }
            /**
             * <code>string androidId = 23;</code>
             * @param value The androidId to set.
             */
            private void setAndroidId(
                    String value) {
                Objects.requireNonNull(value);

                androidId_ = value;
            }
            /**
             * <code>string androidId = 23;</code>
             */
            private void clearAndroidId() {

                androidId_ = getDefaultInstance().getAndroidId();
            }
            /**
             * <code>string androidId = 23;</code>
             * @param value The bytes for androidId to set.
             */
            private void setAndroidIdBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before androidId_ is touched.
                checkByteStringIsUtf8(value);
                androidId_ = value.toStringUtf8();

            }

            public static final int MEID_FIELD_NUMBER = 24;
            private String meid_;
            /**
             * <code>string meid = 24;</code>
             * @return The meid.
             */
            @Override
            public String getMeid() {
                return meid_;
            }
            /**
             * <code>string meid = 24;</code>
             * @return The bytes for meid.
             */
            @Override
            public ByteString getMeidBytes() {
                return ByteString.copyFromUtf8(meid_);
            }
            /**
             * <code>string meid = 24;</code>
             * @param value The meid to set.
             */
            private void setMeid(
                    String value) {
                Objects.requireNonNull(value);

                meid_ = value;
            }
            /**
             * <code>string meid = 24;</code>
             */
            private void clearMeid() {

                meid_ = getDefaultInstance().getMeid();
            }
            /**
             * <code>string meid = 24;</code>
             * @param value The bytes for meid to set.
             */
            private void setMeidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before meid_ is touched.
                checkByteStringIsUtf8(value);
                meid_ = value.toStringUtf8();

            }

            public static final int UUID_FIELD_NUMBER = 25;
            private String uuid_;
            /**
             * <code>string uuid = 25;</code>
             * @return The uuid.
             */
            @Override
            public String getUuid() {
                return uuid_;
            }
            /**
             * <code>string uuid = 25;</code>
             * @return The bytes for uuid.
             */
            @Override
            public ByteString getUuidBytes() {
                return ByteString.copyFromUtf8(uuid_);
            }
            /**
             * <code>string uuid = 25;</code>
             * @param value The uuid to set.
             */
            private void setUuid(
                    String value) {
                Objects.requireNonNull(value);

                uuid_ = value;
            }
            /**
             * <code>string uuid = 25;</code>
             */
            private void clearUuid() {

                uuid_ = getDefaultInstance().getUuid();
            }
            /**
             * <code>string uuid = 25;</code>
             * @param value The bytes for uuid to set.
             */
            private void setUuidBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                // Invalid UTF-8 throws here, before uuid_ is touched. The text is not checked
                // against any UUID layout.
                checkByteStringIsUtf8(value);
                uuid_ = value.toStringUtf8();

            }

            public static final int KERNEL_VERSION_FIELD_NUMBER = 26;
            private String kernelVersion_;
            /**
             * <code>string kernelVersion = 26;</code>
             * @return The kernelVersion.
             */
            @Override
            public String getKernelVersion() {
                return kernelVersion_;
            }
            /**
             * <code>string kernelVersion = 26;</code>
             * @return The bytes for kernelVersion.
             */
            @Override
            public ByteString getKernelVersionBytes() {
                // Same per-call encoding as the other Bytes getters. kernelVersion_ is never null
                // here because the constructor sets it to "".
                return ByteString.copyFromUtf8(kernelVersion_);
            }

            public static final int LOCALIZED_MODEL_FIELD_NUMBER = 27;
            /**
             * Starts as "" from the constructor, like every string field from here to the end.
             */
            private String localizedModel_;

            public static final int CAPACITY_FIELD_NUMBER = 28;
            /**
             * Not set in the constructor, so it starts at 0. The same holds for every long, int
             * and boolean field from here to the end.
             */
            private long capacity_;

            public static final int BUILD_RELEASE_FIELD_NUMBER = 29;
            private String buildRelease_;

            public static final int BUILD_DISPLAY_FIELD_NUMBER = 30;
            private String buildDisplay_;

            public static final int BUILD_PRODUCT_FIELD_NUMBER = 31;
            private String buildProduct_;

            public static final int BUILD_TAGS_FIELD_NUMBER = 32;
            private String buildTags_;

            public static final int ACCELERATION_FIELD_NUMBER = 33;
            private String acceleration_;

            public static final int MAGNETIC_FIELD_NUMBER = 34;
            private String magnetic_;

            public static final int ORIENTATION_FIELD_NUMBER = 35;
            private String orientation_;

            public static final int GYROSCOPE_FIELD_NUMBER = 36;
            private String gyroscope_;

            public static final int LIGHT_FIELD_NUMBER = 37;
            private String light_;

            public static final int PRESSURE_FIELD_NUMBER = 38;
            private String pressure_;

            public static final int TEMPERATURE_FIELD_NUMBER = 39;
            private String temperature_;

            public static final int PROXIMITY_FIELD_NUMBER = 40;
            private String proximity_;

            public static final int GRAVITY_FIELD_NUMBER = 41;
            private String gravity_;

            public static final int LINEAR_ACCELERATION_FIELD_NUMBER = 42;
            private String linearAcceleration_;

            public static final int ROTATION_VECTOR_FIELD_NUMBER = 43;
            private String rotationVector_;

            public static final int BATTERY_STATUS_FIELD_NUMBER = 44;
            private String batteryStatus_;

            public static final int LANGUAGE_FIELD_NUMBER = 45;
            private String language_;

            public static final int TIME_ZONE_FIELD_NUMBER = 46;
            private String timeZone_;

            public static final int BOOT_TIME_FIELD_NUMBER = 47;
            /**
             * Held as a Java long, so any 64-bit value fits without overflow on assignment.
             */
            private long bootTime_;

            public static final int CURRENT_TIME_FIELD_NUMBER = 48;
            private long currentTime_;

            public static final int DEVICE_TOTAL_MEMORY_SIZE_FIELD_NUMBER = 49;
            private long deviceTotalMemorySize_;

            public static final int DEVICE_AVAILABLE_MEMORY_SIZE_FIELD_NUMBER = 50;
            private long deviceAvailableMemorySize_;

            public static final int SD_TOTAL_SIZE_FIELD_NUMBER = 51;
            private long sdTotalSize_;

            public static final int SD_AVAILABLE_SIZE_FIELD_NUMBER = 52;
            private long sdAvailableSize_;

            public static final int MAX_CPU_FREQ_FIELD_NUMBER = 53;
            private int maxCpuFreq_;

            public static final int MIN_CPU_FREQ_FIELD_NUMBER = 54;
            private int minCpuFreq_;

            public static final int CUR_CPU_FREQ_FIELD_NUMBER = 55;
            private int curCpuFreq_;

            public static final int CPU_INFO_FIELD_NUMBER = 56;
            private String cpuInfo_;

            public static final int CPU_NAME_FIELD_NUMBER = 57;
            private String cpuName_;

            public static final int RUNNING_TASKS_FIELD_NUMBER = 58;
            private String runningTasks_;

            public static final int PACKAGE_LIST_FIELD_NUMBER = 59;
            private String packageList_;

            public static final int WECHAT_EXIST_FIELD_NUMBER = 60;
            /**
             * Starts at false, as Java sets every boolean field.
             */
            private boolean wechatExist_;

            public static final int TS_FIELD_NUMBER = 61;
            /**
             * Starts at 0, as Java sets every long field.
             */
            private long ts_;

            public static final int TS_OFFSET_FIELD_NUMBER = 62;
            private int tsOffset_;

            public static final int UID_FIELD_NUMBER = 63;
            private int uid_;

            public static final int PASSPORT_ID_FIELD_NUMBER = 64;
            private long passportId_;

            public static final int OPEN_ID_FIELD_NUMBER = 65;
            private String openId_;

            public static final int WIFI_LIST_FIELD_NUMBER = 66;
            /**
             * Highest field number in Risk. A new field needs a number not used above, or old and
             * new data would clash on the wire.
             */
            private String wifiList_;
        }
    }
}
