package com.zalrelin.daq.utils.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;
import java.util.Objects;

/**
 * Final holder for the nested message types.
 */
public final class ProtoDaq {
  /**
   * Read-only view that Daq implements. Dots and risks are each exposed three ways: as a list, by
   * index, and as a count.
   */
  public interface DaqOrBuilder extends MessageLiteOrBuilder {
    List<Daq.Dot> getDotList();

    /**
     * The index must lie in 0 to getDotCount() - 1. With a count of 0, no index is valid.
     */
    Daq.Dot getDot(int index);

    int getDotCount();

    List<Daq.Risk> getRiskList();

    /**
     * The index must lie in 0 to getRiskCount() - 1. With a count of 0, no index is valid.
     */
    Daq.Risk getRisk(int index);

    int getRiskCount();
  }

  /**
   * Top-level message carrying the Dot and Risk lists.
   */
  public static final class Daq extends GeneratedMessageLite<Daq, Daq.Builder> implements DaqOrBuilder {
    // Device, sensor and system snapshot; string fields default to "" and numeric ones to 0.
    public static final class Risk extends GeneratedMessageLite<Risk, Risk.Builder> implements RiskOrBuilder {

      /**
       * Setters are private, so only code nested in Risk can change a field. Null is rejected
       * before the assignment, so a failed call keeps the old value and the getter never returns
       * null.
       */
      private void setKernelVersion(java.lang.String value) {
        Objects.requireNonNull(value);
        kernelVersion_ = value;
      }

      /**
       * Restores whatever the default instance holds for this field, which is "" from its
       * initialiser. Clearing and never setting therefore read the same.
       */
      private void clearKernelVersion() {
        kernelVersion_ = getDefaultInstance().getKernelVersion();
      }

      /**
       * The UTF-8 check runs before the assignment. Invalid bytes throw IllegalArgumentException
       * and the field keeps its old value. For example, bytes C3 A9 decode to "é", while a lone C3
       * is rejected.
       */
      private void setKernelVersionBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        kernelVersion_ = value.toStringUtf8();
      }

      /**
       * Returns the stored String as is. The "" initialiser and the null-rejecting setters mean it
       * never returns null.
       */
      @Override
      public java.lang.String getLocalizedModel() {
        return localizedModel_;
      }

      /**
       * Encodes on every call, so each call builds a new ByteString. Its size() counts UTF-8
       * bytes, not chars: "né" has length 2 but gives 3 bytes.
       */
      @Override
      public com.google.protobuf.ByteString getLocalizedModelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(localizedModel_);
      }

      /**
       * Same rules as setKernelVersion. Only the Bytes setter checks the encoding; a String is
       * stored as given.
       */
      private void setLocalizedModel(java.lang.String value) {
        Objects.requireNonNull(value);
        localizedModel_ = value;
      }

      private void clearLocalizedModel() {
        localizedModel_ = getDefaultInstance().getLocalizedModel();
      }

      /**
       * Same check-then-assign order as setKernelVersionBytes: invalid UTF-8 throws and leaves
       * localizedModel_ unchanged.
       */
      private void setLocalizedModelBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        localizedModel_ = value.toStringUtf8();
      }

      /**
       * capacity is a plain long with no unit fixed by this class. 0 is both the initial and the
       * cleared value.
       */
      @Override
      public long getCapacity() {
        return capacity_;
      }

      private void setCapacity(long value) {
        capacity_ = value;
      }

      /**
       * Setting 0 and clearing give the same state. No separate presence flag is kept, so a reader
       * cannot tell 0 from unset.
       */
      private void clearCapacity() {
        capacity_ = 0L;
      }

      @Override
      public java.lang.String getBuildRelease() {
        return buildRelease_;
      }

      @Override
      public com.google.protobuf.ByteString getBuildReleaseBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildRelease_);
      }

      private void setBuildRelease(java.lang.String value) {
        Objects.requireNonNull(value);
        buildRelease_ = value;
      }

      private void clearBuildRelease() {
        buildRelease_ = getDefaultInstance().getBuildRelease();
      }

      private void setBuildReleaseBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        buildRelease_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getBuildDisplay() {
        return buildDisplay_;
      }

      @Override
      public com.google.protobuf.ByteString getBuildDisplayBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildDisplay_);
      }

      private void setBuildDisplay(java.lang.String value) {
        Objects.requireNonNull(value);
        buildDisplay_ = value;
      }

      private void clearBuildDisplay() {
        buildDisplay_ = getDefaultInstance().getBuildDisplay();
      }

      private void setBuildDisplayBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        buildDisplay_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getBuildProduct() {
        return buildProduct_;
      }

      @Override
      public com.google.protobuf.ByteString getBuildProductBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildProduct_);
      }

      private void setBuildProduct(java.lang.String value) {
        Objects.requireNonNull(value);
        buildProduct_ = value;
      }

      private void clearBuildProduct() {
        buildProduct_ = getDefaultInstance().getBuildProduct();
      }

      private void setBuildProductBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        buildProduct_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getBuildTags() {
        return buildTags_;
      }

      @Override
      public com.google.protobuf.ByteString getBuildTagsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(buildTags_);
      }

      private void setBuildTags(java.lang.String value) {
        Objects.requireNonNull(value);
        buildTags_ = value;
      }

      private void clearBuildTags() {
        buildTags_ = getDefaultInstance().getBuildTags();
      }

      private void setBuildTagsBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        buildTags_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getAcceleration() {
        return acceleration_;
      }

      @Override
      public com.google.protobuf.ByteString getAccelerationBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(acceleration_);
      }

      private void setAcceleration(java.lang.String value) {
        Objects.requireNonNull(value);
        acceleration_ = value;
      }

      private void clearAcceleration() {
        acceleration_ = getDefaultInstance().getAcceleration();
      }

      private void setAccelerationBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        acceleration_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getMagnetic() {
        return magnetic_;
      }

      @Override
      public com.google.protobuf.ByteString getMagneticBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(magnetic_);
      }

      private void setMagnetic(java.lang.String value) {
        Objects.requireNonNull(value);
        magnetic_ = value;
      }

      private void clearMagnetic() {
        magnetic_ = getDefaultInstance().getMagnetic();
      }

      private void setMagneticBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        magnetic_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getOrientation() {
        return orientation_;
      }

      @Override
      public com.google.protobuf.ByteString getOrientationBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(orientation_);
      }

      private void setOrientation(java.lang.String value) {
        Objects.requireNonNull(value);
        orientation_ = value;
      }

      private void clearOrientation() {
        orientation_ = getDefaultInstance().getOrientation();
      }

      private void setOrientationBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        orientation_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getGyroscope() {
        return gyroscope_;
      }

      @Override
      public com.google.protobuf.ByteString getGyroscopeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(gyroscope_);
      }

      private void setGyroscope(java.lang.String value) {
        Objects.requireNonNull(value);
        gyroscope_ = value;
      }

      private void clearGyroscope() {
        gyroscope_ = getDefaultInstance().getGyroscope();
      }

      private void setGyroscopeBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        gyroscope_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getLight() {
        return light_;
      }

      @Override
      public com.google.protobuf.ByteString getLightBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(light_);
      }

      private void setLight(java.lang.String value) {
        Objects.requireNonNull(value);
        light_ = value;
      }

      private void clearLight() {
        light_ = getDefaultInstance().getLight();
      }

      private void setLightBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        light_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getPressure() {
        return pressure_;
      }

      @Override
      public com.google.protobuf.ByteString getPressureBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(pressure_);
      }

      private void setPressure(java.lang.String value) {
        Objects.requireNonNull(value);
        pressure_ = value;
      }

      private void clearPressure() {
        pressure_ = getDefaultInstance().getPressure();
      }

      private void setPressureBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        pressure_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getTemperature() {
        return temperature_;
      }

      @Override
      public com.google.protobuf.ByteString getTemperatureBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(temperature_);
      }

      private void setTemperature(java.lang.String value) {
        Objects.requireNonNull(value);
        temperature_ = value;
      }

      private void clearTemperature() {
        temperature_ = getDefaultInstance().getTemperature();
      }

      private void setTemperatureBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        temperature_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getProximity() {
        return proximity_;
      }

      @Override
      public com.google.protobuf.ByteString getProximityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(proximity_);
      }

      private void setProximity(java.lang.String value) {
        Objects.requireNonNull(value);
        proximity_ = value;
      }

      private void clearProximity() {
        proximity_ = getDefaultInstance().getProximity();
      }

      private void setProximityBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        proximity_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getGravity() {
        return gravity_;
      }

      @Override
      public com.google.protobuf.ByteString getGravityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(gravity_);
      }

      private void setGravity(java.lang.String value) {
        Objects.requireNonNull(value);
        gravity_ = value;
      }

      private void clearGravity() {
        gravity_ = getDefaultInstance().getGravity();
      }

      private void setGravityBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        gravity_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getLinearAcceleration() {
        return linearAcceleration_;
      }

      @Override
      public com.google.protobuf.ByteString getLinearAccelerationBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(linearAcceleration_);
      }

      private void setLinearAcceleration(java.lang.String value) {
        Objects.requireNonNull(value);
        linearAcceleration_ = value;
      }

      private void clearLinearAcceleration() {
        linearAcceleration_ = getDefaultInstance().getLinearAcceleration();
      }

      private void setLinearAccelerationBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        linearAcceleration_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getRotationVector() {
        return rotationVector_;
      }

      @Override
      public com.google.protobuf.ByteString getRotationVectorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(rotationVector_);
      }

      private void setRotationVector(java.lang.String value) {
        Objects.requireNonNull(value);
        rotationVector_ = value;
      }

      private void clearRotationVector() {
        rotationVector_ = getDefaultInstance().getRotationVector();
      }

      private void setRotationVectorBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        rotationVector_ = value.toStringUtf8();
      }

      /**
       * batteryStatus is stored as free text. Any structure inside it is not parsed or checked
       * here.
       */
      @Override
      public java.lang.String getBatteryStatus() {
        return batteryStatus_;
      }

      @Override
      public com.google.protobuf.ByteString getBatteryStatusBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(batteryStatus_);
      }

      private void setBatteryStatus(java.lang.String value) {
        Objects.requireNonNull(value);
        batteryStatus_ = value;
      }

      private void clearBatteryStatus() {
        batteryStatus_ = getDefaultInstance().getBatteryStatus();
      }

      private void setBatteryStatusBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        batteryStatus_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getLanguage() {
        return language_;
      }

      @Override
      public com.google.protobuf.ByteString getLanguageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(language_);
      }

      private void setLanguage(java.lang.String value) {
        Objects.requireNonNull(value);
        language_ = value;
      }

      private void clearLanguage() {
        language_ = getDefaultInstance().getLanguage();
      }

      private void setLanguageBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        language_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getTimeZone() {
        return timeZone_;
      }

      @Override
      public com.google.protobuf.ByteString getTimeZoneBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(timeZone_);
      }

      private void setTimeZone(java.lang.String value) {
        Objects.requireNonNull(value);
        timeZone_ = value;
      }

      private void clearTimeZone() {
        timeZone_ = getDefaultInstance().getTimeZone();
      }

      private void setTimeZoneBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        timeZone_ = value.toStringUtf8();
      }

      /**
       * bootTime, currentTime and ts are independent longs. No range or ordering check is made
       * between them, so a bootTime later than currentTime is stored as given.
       */
      @Override
      public long getBootTime() {
        return bootTime_;
      }

      private void setBootTime(long value) {
        bootTime_ = value;
      }

      private void clearBootTime() {
        bootTime_ = 0L;
      }

      @Override
      public long getCurrentTime() {
        return currentTime_;
      }

      private void setCurrentTime(long value) {
        currentTime_ = value;
      }

      private void clearCurrentTime() {
        currentTime_ = 0L;
      }

      /**
       * Total and available memory are separate fields. Nothing here keeps the available size at
       * or below the total.
       */
      @Override
      public long getDeviceTotalMemorySize() {
        return deviceTotalMemorySize_;
      }

      private void setDeviceTotalMemorySize(long value) {
        deviceTotalMemorySize_ = value;
      }

      private void clearDeviceTotalMemorySize() {
        deviceTotalMemorySize_ = 0L;
      }

      @Override
      public long getDeviceAvailableMemorySize() {
        return deviceAvailableMemorySize_;
      }

      private void setDeviceAvailableMemorySize(long value) {
        deviceAvailableMemorySize_ = value;
      }

      private void clearDeviceAvailableMemorySize() {
        deviceAvailableMemorySize_ = 0L;
      }

      /**
       * The sd sizes follow the same rule: both default to 0 and are not checked against each
       * other.
       */
      @Override
      public long getSdTotalSize() {
        return sdTotalSize_;
      }

      private void setSdTotalSize(long value) {
        sdTotalSize_ = value;
      }

      private void clearSdTotalSize() {
        sdTotalSize_ = 0L;
      }

      @Override
      public long getSdAvailableSize() {
        return sdAvailableSize_;
      }

      private void setSdAvailableSize(long value) {
        sdAvailableSize_ = value;
      }

      private void clearSdAvailableSize() {
        sdAvailableSize_ = 0L;
      }

      /**
       * CPU frequencies are int, so values above 2147483647 cannot be held. No min <= cur <= max
       * check is made, and 0 means unset.
       */
      @Override
      public int getMaxCpuFreq() {
        return maxCpuFreq_;
      }

      private void setMaxCpuFreq(int value) {
        maxCpuFreq_ = value;
      }

      private void clearMaxCpuFreq() {
        maxCpuFreq_ = 0;
      }

      @Override
      public int getMinCpuFreq() {
        return minCpuFreq_;
      }

      private void setMinCpuFreq(int value) {
        minCpuFreq_ = value;
      }

      private void clearMinCpuFreq() {
        minCpuFreq_ = 0;
      }

      @Override
      public int getCurCpuFreq() {
        return curCpuFreq_;
      }

      private void setCurCpuFreq(int value) {
        curCpuFreq_ = value;
      }

      private void clearCurCpuFreq() {
        curCpuFreq_ = 0;
      }

      @Override
      public java.lang.String getCpuInfo() {
        return cpuInfo_;
      }

      @Override
      public com.google.protobuf.ByteString getCpuInfoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cpuInfo_);
      }

      private void setCpuInfo(java.lang.String value) {
        Objects.requireNonNull(value);
        cpuInfo_ = value;
      }

      private void clearCpuInfo() {
        cpuInfo_ = getDefaultInstance().getCpuInfo();
      }

      private void setCpuInfoBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        cpuInfo_ = value.toStringUtf8();
      }

      @Override
      public java.lang.String getCpuName() {
        return cpuName_;
      }

      @Override
      public com.google.protobuf.ByteString getCpuNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(cpuName_);
      }

      private void setCpuName(java.lang.String value) {
        Objects.requireNonNull(value);
        cpuName_ = value;
      }

      private void clearCpuName() {
        cpuName_ = getDefaultInstance().getCpuName();
      }

      private void setCpuNameBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        cpuName_ = value.toStringUtf8();
      }

      /**
       * runningTasks is one String, not a repeated field. Any list inside it is encoded in the
       * text and not validated here.
       */
      @Override
      public java.lang.String getRunningTasks() {
        return runningTasks_;
      }

      @Override
      public com.google.protobuf.ByteString getRunningTasksBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(runningTasks_);
      }

      private void setRunningTasks(java.lang.String value) {
        Objects.requireNonNull(value);
        runningTasks_ = value;
      }

      private void clearRunningTasks() {
        runningTasks_ = getDefaultInstance().getRunningTasks();
      }

      private void setRunningTasksBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        runningTasks_ = value.toStringUtf8();
      }

      /**
       * packageList is likewise a single String. Its entries and separators are not checked by
       * this class.
       */
      @Override
      public java.lang.String getPackageList() {
        return packageList_;
      }

      @Override
      public com.google.protobuf.ByteString getPackageListBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(packageList_);
      }

      private void setPackageList(java.lang.String value) {
        Objects.requireNonNull(value);
        packageList_ = value;
      }

      private void clearPackageList() {
        packageList_ = getDefaultInstance().getPackageList();
      }

      private void setPackageListBytes(com.google.protobuf.ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        packageList_ = value.toStringUtf8();
      }

      /**
       * Boolean field. false is both the initial and the cleared value, so an unset flag reads as
       * false.
       */
      @Override
      public boolean getWechatExist() {
        return wechatExist_;
      }

      private void setWechatExist(boolean value) {
        wechatExist_ = value;
      }

      private void clearWechatExist() {
        wechatExist_ = false;
      }

      @Override
      public long getTs() {
        return ts_;
      }

      private void setTs(long value) {
        ts_ = value;
      }

      private void clearTs() {
        ts_ = 0L;
      }

      /**
       * tsOffset is an int stored beside the long ts. The two are kept separately and never
       * combined here.
       */
      @Override
      public int getTsOffset() {
        return tsOffset_;
      }

      private void setTsOffset(int value) {
        tsOffset_ = value;
      }

      private void clearTsOffset() {
        tsOffset_ = 0;
      }

      /**
       * uid is an int while passportId is a long. Both use 0 as the unset value and are not
       * related to each other here.
       */
      @Override
      public int getUid() {
        return uid_;
      }

      private void setUid(int value) {
        uid_ = value;
      }

      private void clearUid() {
        uid_ = 0;
      }

      @Override
      public long getPassportId() {
        return passportId_;
      }

      private void setPassportId(long value) {
        passportId_ = value;
      }

      private void clearPassportId() {
        passportId_ = 0L;
      }

      /**
       * Same String rules as the other text fields: "" until set, never null.
       */
      @Override
      public java.lang.String getOpenId() {
        return openId_;
      }

      @Override
      public com.google.protobuf.ByteString getOpenIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(openId_);
      }

      /**
       * Null throws before the assignment, so openId_ keeps its previous value on failure.
       */
      private void setOpenId(java.lang.String value) {
        Objects.requireNonNull(value);
        openId_ = value;
      }

      /**
       * Restores the default instance's value, "" from the initialiser below.
       */
      private void clearOpenId() {
        openId_ = getDefaultInstance().getOpenId();
      }

      /**
       * String fields start at "" so that getters and the Bytes getters work before any setter
       * runs. This matches what each clear method restores.
       */
      private java.lang.String kernelVersion_ = "";

      /**
       * Numeric fields rely on Java's zero default, which matches the value their clear methods
       * set.
       */
      private long capacity_;

      private java.lang.String localizedModel_ = "";

      private java.lang.String buildRelease_ = "";

      private java.lang.String buildDisplay_ = "";

      private java.lang.String buildProduct_ = "";

      private java.lang.String buildTags_ = "";

      private java.lang.String acceleration_ = "";

      private java.lang.String magnetic_ = "";

      private java.lang.String orientation_ = "";

      private java.lang.String gyroscope_ = "";

      private java.lang.String light_ = "";

      private java.lang.String pressure_ = "";

      private java.lang.String temperature_ = "";

      private java.lang.String proximity_ = "";

      private java.lang.String gravity_ = "";

      private java.lang.String linearAcceleration_ = "";

      private java.lang.String rotationVector_ = "";

      private java.lang.String batteryStatus_ = "";

      private java.lang.String language_ = "";

      private java.lang.String timeZone_ = "";

      private long bootTime_;

      private long currentTime_;

      private long deviceTotalMemorySize_;

      private long deviceAvailableMemorySize_;

      private long sdTotalSize_;

      private long sdAvailableSize_;

      private int maxCpuFreq_;

      private int minCpuFreq_;

      private int curCpuFreq_;

      private java.lang.String cpuInfo_ = "";

      private java.lang.String cpuName_ = "";

      private java.lang.String runningTasks_ = "";

      private java.lang.String packageList_ = "";

      /**
       * Starts false by Java default, the same value clearWechatExist restores.
       */
      private boolean wechatExist_;

      private long ts_;

      private int tsOffset_;

      private int uid_;

      private long passportId_;

      /**
       * Last field. Like every string here it starts at "", so getOpenId never returns null.
       */
      private java.lang.String openId_ = "";

    }
  }
}
