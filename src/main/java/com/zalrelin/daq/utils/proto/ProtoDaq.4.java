package com.zalrelin.daq.utils.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/**
 * This is a holder type. It is final and is used only to group the nested message types and
 * interfaces under one name.
 */
public final class ProtoDaq {

    /**
     * Both the Daq message and its builder implement this interface. Code that only reads dots and
     * risks can therefore take either one without forcing a build().
     */
    public interface DaqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *点信息
         * </pre>
         */
        List<Daq.Dot> getDotList();

        /**
         * <pre>
         *点信息
         * </pre>
         */
        Daq.Dot getDot(int index);

        /**
         * <pre>
         *点信息
         * </pre>
         */
        int getDotCount();

        /**
         * <pre>
         *采集信息
         * </pre>
         */
        List<Daq.Risk> getRiskList();

        /**
         * <pre>
         *采集信息
         * </pre>
         */
        Daq.Risk getRisk(int index);

        /**
         * <pre>
         *采集信息
         * </pre>
         */
        int getRiskCount();
    }

    /**
     * <pre>
     *Daq
     * </pre>
     */
    public static final class Daq extends
            GeneratedMessageLite<
                    Daq, Daq.Builder> implements
            DaqOrBuilder {

        /**
         * <pre>
         *风险信息
         * </pre>
         */
        public static final class Risk extends
                GeneratedMessageLite<
                        Risk, Risk.Builder> implements
                RiskOrBuilder {

            /**
             * Builder for Risk. Every setter and clear follows the same pattern: first detach with
             * copyOnWrite(), then change instance, then return this. Every getter reads instance
             * directly. Keep that order for any accessor added here.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Risk, Risk.Builder> implements
                    RiskOrBuilder {
                /**
                 * <pre>
                 *是否Hook
                 * </pre>
                 */
                public Risk.Builder setIsHooked(boolean value) {
                    // Every mutator calls copyOnWrite() before touching instance. A message
                    // already returned by build() may share that instance, so writing to it
                    // directly would change a message the caller believes is finished. The copy is
                    // made here, once, and later setters in the same chain reuse it.
                    copyOnWrite();
                    // The builder keeps no field state of its own; all storage lives in instance.
                    // Getters on the builder therefore always reflect the latest set or clear,
                    // with no separate sync step.
                    instance.setIsHooked(value);
                    // Returning this lets calls chain, for example
                    // builder.setIsHooked(true).setAndroidId(id).setCapacity(n), before a single
                    // build().
                    return this;
                }

                /**
                 * <pre>
                 *是否Hook
                 * </pre>
                 */
                public Risk.Builder clearIsHooked() {
                    // The copy must happen before the clear as well. Resetting a shared instance
                    // would wipe the field from an earlier built message too.
                    copyOnWrite();
                    // Clearing returns the field to its protobuf default rather than removing it.
                    // For this boolean that is false, so a cleared field reads the same as one
                    // explicitly set to false.
                    instance.clearIsHooked();
                    return this;
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                @Override
                public String getAndroidId() {
                    // Reads do not call copyOnWrite(). They leave instance untouched, so reading
                    // is cheap and never detaches the builder from a message it was built from.
                    return instance.getAndroidId();
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                @Override
                public ByteString getAndroidIdBytes() {
                    // This is the same field as getAndroidId(), seen as its UTF-8 bytes instead of
                    // a decoded String. Both views always agree, because both read the one stored
                    // value in instance.
                    return instance.getAndroidIdBytes();
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                public Risk.Builder setAndroidId(String value) {
                    // Here the copy comes first and then the write. Reversing the two steps would
                    // store the value into an instance that a built message may still hold.
                    copyOnWrite();
                    instance.setAndroidId(value);
                    return this;
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                public Risk.Builder clearAndroidId() {
                    // After a clear, getAndroidId() reads as the empty string, the default for a
                    // string field, and not as null.
                    copyOnWrite();
                    instance.clearAndroidId();
                    return this;
                }

                /**
                 * <pre>
                 *Android ID
                 * </pre>
                 */
                public Risk.Builder setAndroidIdBytes(
                        ByteString value) {
                    // This is the raw-bytes route to the same field as setAndroidId(String).
                    // Whichever setter runs last wins; the two are not stored side by side.
                    copyOnWrite();
                    instance.setAndroidIdBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                @Override
                public String getMeid() {
                    // The MEID field has a string view here and a bytes view just below. Both read
                    // the same stored value.
                    return instance.getMeid();
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                @Override
                public ByteString getMeidBytes() {
                    return instance.getMeidBytes();
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                public Risk.Builder setMeid(String value) {
                    // Replaces the MEID on a detached copy, so earlier built messages are
                    // unaffected.
                    copyOnWrite();
                    instance.setMeid(value);
                    return this;
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                public Risk.Builder clearMeid() {
                    // A cleared MEID reads as the empty string, the same as one never set.
                    copyOnWrite();
                    instance.clearMeid();
                    return this;
                }

                /**
                 * <pre>
                 *设备唯一标识
                 * </pre>
                 */
                public Risk.Builder setMeidBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setMeidBytes(value);
                    return this;
                }

                /**
                 * The uuid field has no field note of its own. Its accessors follow the same rules
                 * as the other string fields: reads go straight to instance, and writes copy
                 * first.
                 */
                @Override
                public String getUuid() {
                    return instance.getUuid();
                }

                /**
                 * The byte view of uuid. It holds the same stored value as getUuid(), so changing
                 * either setter changes what both getters return.
                 */
                @Override
                public ByteString getUuidBytes() {
                    return instance.getUuidBytes();
                }

                /**
                 * Setting uuid replaces any value that came before. Nothing here checks its
                 * format, so any string the caller passes is stored as given.
                 */
                public Risk.Builder setUuid(String value) {
                    copyOnWrite();
                    instance.setUuid(value);
                    return this;
                }

                /**
                 * After this, getUuid() returns the empty string, the string default. Readers
                 * cannot tell a cleared uuid from one that was never set.
                 */
                public Risk.Builder clearUuid() {
                    copyOnWrite();
                    instance.clearUuid();
                    return this;
                }

                /**
                 * This is the bytes form of setUuid(). It writes the same field, so use only one
                 * of the two per build when order is unclear.
                 */
                public Risk.Builder setUuidBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setUuidBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                @Override
                public String getKernelVersion() {
                    // The kernel version is kept as free text. It is returned exactly as it was
                    // set, with no parsing.
                    return instance.getKernelVersion();
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                @Override
                public ByteString getKernelVersionBytes() {
                    return instance.getKernelVersionBytes();
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                public Risk.Builder setKernelVersion(String value) {
                    copyOnWrite();
                    instance.setKernelVersion(value);
                    return this;
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                public Risk.Builder clearKernelVersion() {
                    copyOnWrite();
                    instance.clearKernelVersion();
                    return this;
                }

                /**
                 * <pre>
                 *内核版本号
                 * </pre>
                 */
                public Risk.Builder setKernelVersionBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setKernelVersionBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                @Override
                public String getLocalizedModel() {
                    // The localized model is a plain string, stored and returned unchanged.
                    return instance.getLocalizedModel();
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                @Override
                public ByteString getLocalizedModelBytes() {
                    return instance.getLocalizedModelBytes();
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                public Risk.Builder setLocalizedModel(String value) {
                    copyOnWrite();
                    instance.setLocalizedModel(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                public Risk.Builder clearLocalizedModel() {
                    copyOnWrite();
                    instance.clearLocalizedModel();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备型号
                 * </pre>
                 */
                public Risk.Builder setLocalizedModelBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLocalizedModelBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *外存总容量
                 * </pre>
                 */
                @Override
                public long getCapacity() {
                    // This is a long field. Unset or cleared, it reads 0, so 0 cannot be told
                    // apart from a real zero capacity. Nothing here fixes the unit; callers must
                    // agree on it.
                    return instance.getCapacity();
                }

                /**
                 * <pre>
                 *外存总容量
                 * </pre>
                 */
                public Risk.Builder setCapacity(long value) {
                    // Any long is accepted, negative values included. No range check happens at
                    // this layer.
                    copyOnWrite();
                    instance.setCapacity(value);
                    return this;
                }

                /**
                 * <pre>
                 *外存总容量
                 * </pre>
                 */
                public Risk.Builder clearCapacity() {
                    // Resets capacity to 0, the default for a long field.
                    copyOnWrite();
                    instance.clearCapacity();
                    return this;
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                @Override
                public String getBuildRelease() {
                    // Build release is stored as a string, so values like "13" and "13.0" stay
                    // distinct. No normalisation happens here.
                    return instance.getBuildRelease();
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                @Override
                public ByteString getBuildReleaseBytes() {
                    return instance.getBuildReleaseBytes();
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                public Risk.Builder setBuildRelease(String value) {
                    copyOnWrite();
                    instance.setBuildRelease(value);
                    return this;
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                public Risk.Builder clearBuildRelease() {
                    copyOnWrite();
                    instance.clearBuildRelease();
                    return this;
                }

                /**
                 * <pre>
                 *设备Build信息
                 * </pre>
                 */
                public Risk.Builder setBuildReleaseBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBuildReleaseBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                @Override
                public String getBuildDisplay() {
                    return instance.getBuildDisplay();
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                @Override
                public ByteString getBuildDisplayBytes() {
                    return instance.getBuildDisplayBytes();
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                public Risk.Builder setBuildDisplay(String value) {
                    copyOnWrite();
                    instance.setBuildDisplay(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                public Risk.Builder clearBuildDisplay() {
                    copyOnWrite();
                    instance.clearBuildDisplay();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备版本
                 * </pre>
                 */
                public Risk.Builder setBuildDisplayBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBuildDisplayBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                @Override
                public String getBuildProduct() {
                    return instance.getBuildProduct();
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                @Override
                public ByteString getBuildProductBytes() {
                    return instance.getBuildProductBytes();
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                public Risk.Builder setBuildProduct(String value) {
                    copyOnWrite();
                    instance.setBuildProduct(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                public Risk.Builder clearBuildProduct() {
                    copyOnWrite();
                    instance.clearBuildProduct();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备名称
                 * </pre>
                 */
                public Risk.Builder setBuildProductBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBuildProductBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                @Override
                public String getBuildTags() {
                    return instance.getBuildTags();
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                @Override
                public ByteString getBuildTagsBytes() {
                    return instance.getBuildTagsBytes();
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                public Risk.Builder setBuildTags(String value) {
                    copyOnWrite();
                    instance.setBuildTags(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                public Risk.Builder clearBuildTags() {
                    copyOnWrite();
                    instance.clearBuildTags();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备描述
                 * </pre>
                 */
                public Risk.Builder setBuildTagsBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBuildTagsBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                @Override
                public String getAcceleration() {
                    // The sensor fields, from acceleration through rotation vector, are all
                    // strings. Any structure inside them is left to whoever sets and reads them.
                    return instance.getAcceleration();
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                @Override
                public ByteString getAccelerationBytes() {
                    return instance.getAccelerationBytes();
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                public Risk.Builder setAcceleration(
                        String value) {
                    copyOnWrite();
                    instance.setAcceleration(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                public Risk.Builder clearAcceleration() {
                    copyOnWrite();
                    instance.clearAcceleration();
                    return this;
                }

                /**
                 * <pre>
                 *获取加速度传感器
                 * </pre>
                 */
                public Risk.Builder setAccelerationBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setAccelerationBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                @Override
                public String getMagnetic() {
                    // The magnetic sensor value is stored as text, with the same rules as the
                    // other sensor strings.
                    return instance.getMagnetic();
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                @Override
                public ByteString getMagneticBytes() {
                    return instance.getMagneticBytes();
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                public Risk.Builder setMagnetic(String value) {
                    copyOnWrite();
                    instance.setMagnetic(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                public Risk.Builder clearMagnetic() {
                    copyOnWrite();
                    instance.clearMagnetic();
                    return this;
                }

                /**
                 * <pre>
                 *获取磁场传感器
                 * </pre>
                 */
                public Risk.Builder setMagneticBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setMagneticBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                @Override
                public String getOrientation() {
                    return instance.getOrientation();
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                @Override
                public ByteString getOrientationBytes() {
                    return instance.getOrientationBytes();
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                public Risk.Builder setOrientation(
                        String value) {
                    copyOnWrite();
                    instance.setOrientation(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                public Risk.Builder clearOrientation() {
                    copyOnWrite();
                    instance.clearOrientation();
                    return this;
                }

                /**
                 * <pre>
                 *获取方向传感器
                 * </pre>
                 */
                public Risk.Builder setOrientationBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setOrientationBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                @Override
                public String getGyroscope() {
                    return instance.getGyroscope();
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                @Override
                public ByteString getGyroscopeBytes() {
                    return instance.getGyroscopeBytes();
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                public Risk.Builder setGyroscope(String value) {
                    copyOnWrite();
                    instance.setGyroscope(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                public Risk.Builder clearGyroscope() {
                    copyOnWrite();
                    instance.clearGyroscope();
                    return this;
                }

                /**
                 * <pre>
                 *获取陀螺仪传感器
                 * </pre>
                 */
                public Risk.Builder setGyroscopeBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setGyroscopeBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                @Override
                public String getLight() {
                    return instance.getLight();
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                @Override
                public ByteString getLightBytes() {
                    return instance.getLightBytes();
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                public Risk.Builder setLight(String value) {
                    copyOnWrite();
                    instance.setLight(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                public Risk.Builder clearLight() {
                    copyOnWrite();
                    instance.clearLight();
                    return this;
                }

                /**
                 * <pre>
                 *获取环境光线传感器
                 * </pre>
                 */
                public Risk.Builder setLightBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLightBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                @Override
                public String getPressure() {
                    return instance.getPressure();
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                @Override
                public ByteString getPressureBytes() {
                    return instance.getPressureBytes();
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                public Risk.Builder setPressure(String value) {
                    copyOnWrite();
                    instance.setPressure(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                public Risk.Builder clearPressure() {
                    copyOnWrite();
                    instance.clearPressure();
                    return this;
                }

                /**
                 * <pre>
                 *获取压力传感器
                 * </pre>
                 */
                public Risk.Builder setPressureBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setPressureBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                @Override
                public String getTemperature() {
                    return instance.getTemperature();
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                @Override
                public ByteString getTemperatureBytes() {
                    return instance.getTemperatureBytes();
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                public Risk.Builder setTemperature(String value) {
                    copyOnWrite();
                    instance.setTemperature(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                public Risk.Builder clearTemperature() {
                    copyOnWrite();
                    instance.clearTemperature();
                    return this;
                }

                /**
                 * <pre>
                 *获取温度传感器
                 * </pre>
                 */
                public Risk.Builder setTemperatureBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setTemperatureBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                @Override
                public String getProximity() {
                    return instance.getProximity();
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                @Override
                public ByteString getProximityBytes() {
                    return instance.getProximityBytes();
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                public Risk.Builder setProximity(String value) {
                    copyOnWrite();
                    instance.setProximity(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                public Risk.Builder clearProximity() {
                    copyOnWrite();
                    instance.clearProximity();
                    return this;
                }

                /**
                 * <pre>
                 *获取近似传感器
                 * </pre>
                 */
                public Risk.Builder setProximityBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setProximityBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                @Override
                public String getGravity() {
                    return instance.getGravity();
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                @Override
                public ByteString getGravityBytes() {
                    return instance.getGravityBytes();
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                public Risk.Builder setGravity(
                        String value) {
                    copyOnWrite();
                    instance.setGravity(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                public Risk.Builder clearGravity() {
                    copyOnWrite();
                    instance.clearGravity();
                    return this;
                }

                /**
                 * <pre>
                 *获取重力加速传感器
                 * </pre>
                 */
                public Risk.Builder setGravityBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setGravityBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                @Override
                public String getLinearAcceleration() {
                    return instance.getLinearAcceleration();
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                @Override
                public ByteString getLinearAccelerationBytes() {
                    return instance.getLinearAccelerationBytes();
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                public Risk.Builder setLinearAcceleration(
                        String value) {
                    copyOnWrite();
                    instance.setLinearAcceleration(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                public Risk.Builder clearLinearAcceleration() {
                    copyOnWrite();
                    instance.clearLinearAcceleration();
                    return this;
                }

                /**
                 * <pre>
                 *获取线性加速度传感器
                 * </pre>
                 */
                public Risk.Builder setLinearAccelerationBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLinearAccelerationBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                @Override
                public String getRotationVector() {
                    return instance.getRotationVector();
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                @Override
                public ByteString getRotationVectorBytes() {
                    return instance.getRotationVectorBytes();
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                public Risk.Builder setRotationVector(
                        String value) {
                    copyOnWrite();
                    instance.setRotationVector(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                public Risk.Builder clearRotationVector() {
                    copyOnWrite();
                    instance.clearRotationVector();
                    return this;
                }

                /**
                 * <pre>
                 *获取旋转向量传感器
                 * </pre>
                 */
                public Risk.Builder setRotationVectorBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setRotationVectorBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                @Override
                public String getBatteryStatus() {
                    // Battery status is one string rather than separate numeric fields. Its layout
                    // is set by the caller.
                    return instance.getBatteryStatus();
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                @Override
                public ByteString getBatteryStatusBytes() {
                    return instance.getBatteryStatusBytes();
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                public Risk.Builder setBatteryStatus(String value) {
                    copyOnWrite();
                    instance.setBatteryStatus(value);
                    return this;
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                public Risk.Builder clearBatteryStatus() {
                    copyOnWrite();
                    instance.clearBatteryStatus();
                    return this;
                }

                /**
                 * <pre>
                 *外围电池参数
                 * </pre>
                 */
                public Risk.Builder setBatteryStatusBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setBatteryStatusBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                @Override
                public String getLanguage() {
                    // The language is stored as given. No locale check is done here.
                    return instance.getLanguage();
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                @Override
                public ByteString getLanguageBytes() {
                    return instance.getLanguageBytes();
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                public Risk.Builder setLanguage(String value) {
                    copyOnWrite();
                    instance.setLanguage(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                public Risk.Builder clearLanguage() {
                    copyOnWrite();
                    instance.clearLanguage();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备语言
                 * </pre>
                 */
                public Risk.Builder setLanguageBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLanguageBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                @Override
                public String getTimeZone() {
                    // The time zone is a string and is not validated against any zone list.
                    return instance.getTimeZone();
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                @Override
                public ByteString getTimeZoneBytes() {
                    return instance.getTimeZoneBytes();
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                public Risk.Builder setTimeZone(String value) {
                    copyOnWrite();
                    instance.setTimeZone(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                public Risk.Builder clearTimeZone() {
                    copyOnWrite();
                    instance.clearTimeZone();
                    return this;
                }

                /**
                 * <pre>
                 *获取设备地域（时区）
                 * </pre>
                 */
                public Risk.Builder setTimeZoneBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setTimeZoneBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *开机时间
                 * </pre>
                 */
                @Override
                public long getBootTime() {
                    // Boot time is stored as a long, in whatever unit the caller chose. This
                    // builder neither converts nor validates it, and an unset value reads 0.
                    return instance.getBootTime();
                }

                /**
                 * <pre>
                 *开机时间
                 * </pre>
                 */
                public Risk.Builder setBootTime(long value) {
                    // Nothing ties this value to currentTime. A boot time later than the current
                    // time is stored as given.
                    copyOnWrite();
                    instance.setBootTime(value);
                    return this;
                }

                /**
                 * <pre>
                 *开机时间
                 * </pre>
                 */
                public Risk.Builder clearBootTime() {
                    copyOnWrite();
                    instance.clearBootTime();
                    return this;
                }

                /**
                 * <pre>
                 *当前时间
                 * </pre>
                 */
                @Override
                public long getCurrentTime() {
                    // Current time is also a long with no unit enforced here. To compare it with
                    // bootTime, both must have been set in the same unit by the caller.
                    return instance.getCurrentTime();
                }

                /**
                 * <pre>
                 *当前时间
                 * </pre>
                 */
                public Risk.Builder setCurrentTime(long value) {
                    // The value is stored exactly as passed. This builder never reads a clock
                    // itself.
                    copyOnWrite();
                    instance.setCurrentTime(value);
                    return this;
                }

                /**
                 * <pre>
                 *当前时间
                 * </pre>
                 */
                public Risk.Builder clearCurrentTime() {
                    copyOnWrite();
                    instance.clearCurrentTime();
                    return this;
                }

                /**
                 * <pre>
                 *手机总内存
                 * </pre>
                 */
                @Override
                public long getDeviceTotalMemorySize() {
                    // Total memory reads 0 when unset. That keeps it distinct from an absent value
                    // only if the caller never stores a real 0.
                    return instance.getDeviceTotalMemorySize();
                }

                /**
                 * <pre>
                 *手机总内存
                 * </pre>
                 */
                public Risk.Builder setDeviceTotalMemorySize(long value) {
                    // Total and available memory are set independently. Nothing here requires
                    // available to be at most total.
                    copyOnWrite();
                    instance.setDeviceTotalMemorySize(value);
                    return this;
                }

                /**
                 * <pre>
                 *手机总内存
                 * </pre>
                 */
                public Risk.Builder clearDeviceTotalMemorySize() {
                    copyOnWrite();
                    instance.clearDeviceTotalMemorySize();
                    return this;
                }

                /**
                 * <pre>
                 *手机可用内存
                 * </pre>
                 */
                @Override
                public long getDeviceAvailableMemorySize() {
                    // Available memory follows the same long, default-0 rules as total memory.
                    return instance.getDeviceAvailableMemorySize();
                }

                /**
                 * <pre>
                 *手机可用内存
                 * </pre>
                 */
                public Risk.Builder setDeviceAvailableMemorySize(long value) {
                    copyOnWrite();
                    instance.setDeviceAvailableMemorySize(value);
                    return this;
                }

                /**
                 * <pre>
                 *手机可用内存
                 * </pre>
                 */
                public Risk.Builder clearDeviceAvailableMemorySize() {
                    copyOnWrite();
                    instance.clearDeviceAvailableMemorySize();
                    return this;
                }

                /**
                 * <pre>
                 *外部存储总大小
                 * </pre>
                 */
                @Override
                public long getSdTotalSize() {
                    // External storage total size reads 0 when unset, the same as every long field
                    // in this builder.
                    return instance.getSdTotalSize();
                }

                /**
                 * <pre>
                 *外部存储总大小
                 * </pre>
                 */
                public Risk.Builder setSdTotalSize(long value) {
                    // Total and available external sizes are not cross-checked when either one is
                    // set.
                    copyOnWrite();
                    instance.setSdTotalSize(value);
                    return this;
                }

                /**
                 * <pre>
                 *外部存储总大小
                 * </pre>
                 */
                public Risk.Builder clearSdTotalSize() {
                    copyOnWrite();
                    instance.clearSdTotalSize();
                    return this;
                }

                /**
                 * <pre>
                 *外部存储可用大小
                 * </pre>
                 */
                @Override
                public long getSdAvailableSize() {
                    // This reads the available external size. It is kept separate from the total;
                    // whatever values were set come back unchanged.
                    return instance.getSdAvailableSize();
                }

                /**
                 * <pre>
                 *外部存储可用大小
                 * </pre>
                 */
                public Risk.Builder setSdAvailableSize(long value) {
                    copyOnWrite();
                    instance.setSdAvailableSize(value);
                    return this;
                }

                /**
                 * <pre>
                 *外部存储可用大小
                 * </pre>
                 */
                public Risk.Builder clearSdAvailableSize() {
                    copyOnWrite();
                    instance.clearSdAvailableSize();
                    return this;
                }

                /**
                 * <pre>
                 *cpu最大频率
                 * </pre>
                 */
                @Override
                public int getMaxCpuFreq() {
                    // CPU frequencies are ints, unlike the long size fields. A value beyond the
                    // int range cannot be stored without the caller narrowing it first.
                    return instance.getMaxCpuFreq();
                }

                /**
                 * <pre>
                 *cpu最大频率
                 * </pre>
                 */
                public Risk.Builder setMaxCpuFreq(int value) {
                    // Max, min and current frequency are set independently. Nothing here enforces
                    // min ≤ current ≤ max.
                    copyOnWrite();
                    instance.setMaxCpuFreq(value);
                    return this;
                }

                /**
                 * <pre>
                 *cpu最大频率
                 * </pre>
                 */
                public Risk.Builder clearMaxCpuFreq() {
                    copyOnWrite();
                    instance.clearMaxCpuFreq();
                    return this;
                }

                /**
                 * <pre>
                 *cpu最小频率
                 * </pre>
                 */
                @Override
                public int getMinCpuFreq() {
                    // The minimum frequency reads 0 when unset, the int default.
                    return instance.getMinCpuFreq();
                }

                /**
                 * <pre>
                 *cpu最小频率
                 * </pre>
                 */
                public Risk.Builder setMinCpuFreq(int value) {
                    copyOnWrite();
                    instance.setMinCpuFreq(value);
                    return this;
                }

                /**
                 * <pre>
                 *cpu最小频率
                 * </pre>
                 */
                public Risk.Builder clearMinCpuFreq() {
                    copyOnWrite();
                    instance.clearMinCpuFreq();
                    return this;
                }

                /**
                 * <pre>
                 *cpu当前频率
                 * </pre>
                 */
                @Override
                public int getCurCpuFreq() {
                    // The current frequency is a single int taken at whatever moment the caller
                    // chose. The builder does not refresh it.
                    return instance.getCurCpuFreq();
                }

                /**
                 * <pre>
                 *cpu当前频率
                 * </pre>
                 */
                public Risk.Builder setCurCpuFreq(int value) {
                    // The value is stored as given. Calling this again overwrites the earlier
                    // reading; no history is kept.
                    copyOnWrite();
                    instance.setCurCpuFreq(value);
                    return this;
                }

                /**
                 * <pre>
                 *cpu当前频率
                 * </pre>
                 */
                public Risk.Builder clearCurCpuFreq() {
                    copyOnWrite();
                    instance.clearCurCpuFreq();
                    return this;
                }

                /**
                 * The cpuInfo field has no field note either. It is a string field and follows the
                 * same accessor rules as the other strings in this builder.
                 */
                @Override
                public String getCpuInfo() {
                    return instance.getCpuInfo();
                }

                /**
                 * Same stored value as getCpuInfo(), exposed as bytes. Both views read instance
                 * and so always agree.
                 */
                @Override
                public ByteString getCpuInfoBytes() {
                    return instance.getCpuInfoBytes();
                }

                /**
                 * Replaces cpuInfo on a detached copy. A Risk built earlier from this builder
                 * keeps its old value.
                 */
                public Risk.Builder setCpuInfo(String value) {
                    copyOnWrite();
                    instance.setCpuInfo(value);
                    return this;
                }

                /**
                 * Resets cpuInfo to the empty string. No other field is touched.
                 */
                public Risk.Builder clearCpuInfo() {
                    copyOnWrite();
                    instance.clearCpuInfo();
                    return this;
                }

                /**
                 * This is the bytes route into cpuInfo. The last call between this and
                 * setCpuInfo() decides the stored value.
                 */
                public Risk.Builder setCpuInfoBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setCpuInfoBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 *获取cpu型号
                 * </pre>
                 */
                @Override
                public String getCpuName() {
                    // Read-only access to the cpu name. The builder shows no setter or clear for
                    // this field, so it can only be read through this method.
                    return instance.getCpuName();
                }

            }
        }
    }
}
