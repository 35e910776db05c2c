/*
 * Reads the signing certificates of an installed package through PrivacyHook.getPackageInfo and
 * reduces them to strings. The result is either the character form of every signer joined
 * together, or a hex MD5, SHA1 or SHA256 digest of the first signer's certificate. From Android P
 * on, the signers come from SigningInfo via GET_SIGNING_CERTIFICATES; on older versions they come
 * from the GET_SIGNATURES field. A missing package or a failed digest is logged and gives an empty
 * string, or null from getSignatures, instead of an exception.
 */
package com.telbevik.devicesecurity.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.telbevik.devicesecurity.encrypt.HexUtil;
import com.telbevik.mall.hook.PrivacyHook;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AppSignUtils {

    /**
     * MD5
     */
    private static final String MD5 = "MD5";

    /**
     * SHA256
     */
    private static final String SHA256 = "SHA256";

    /**
     * SHA1
     */
    private static final String SHA1 = "SHA1";

    /**
     * 获取App签名
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignature(Context context) {
        try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = PrivacyHook.getPackageInfo(context.getPackageManager(), context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                // getApkContentsSigners gives the signers of the current APK contents.
                signatures = signingInfo.getApkContentsSigners();
            } else {
                signatures = PrivacyHook.getPackageInfo(context.getPackageManager(), context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (Signature signature : signatures) {
                // With several signers, the character forms are joined with no separator, so the
                // result matches only a string built the same way.
                stringBuilder.append(signature.toCharsString());
            }
            return stringBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
            return "";
        }
    }

    /**
     * 获取签名MD5
     *
     * @return MD5
     */
    public static String getSignatureMD5(Context context) {
        // All three digest getters use the app's own package name.
        return getSignInfo(context, context.getPackageName(), MD5);
    }

    /**
     * 获取签名SHA1
     *
     * @return SHA1
     */
    public static String getSignatureSHA1(Context context) {
        return getSignInfo(context, context.getPackageName(), SHA1);
    }

    /**
     * 获取签名SHA256
     *
     * @return SHA256
     */
    public static String getSignatureSHA256(Context context) {
        return getSignInfo(context, context.getPackageName(), SHA256);
    }

    /**
     * 获取签名信息
     *
     * @param packageName 应用包名
     * @param type        签名类型
     * @return 签名信息
     */
    public static String getSignInfo(Context context, String packageName, String type) {
        String sign = "";
        try {
            Signature[] signatures = getSignatures(context, packageName);
            // Only the first signer is hashed. A type other than the three constants leaves the
            // result empty, e.g. "SHA-256" returns "".
            if (signatures != null && signatures.length > 0) {
                final Signature signature = signatures[0];
                if (MD5.equals(type)) {
                    sign = getSignatureString(signature, MD5);
                } else if (SHA1.equals(type)) {
                    sign = getSignatureString(signature, SHA1);
                } else if (SHA256.equals(type)) {
                    sign = getSignatureString(signature, SHA256);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return sign;
    }

    /**
     * 获取签名数组
     *
     * @param packageName 应用包名
     * @return 签名数组
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        // Returns null, not an empty array, when the package is not found.
        Signature[] sigs = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = PrivacyHook.getPackageInfo(context.getPackageManager(), packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                sigs = signingInfo.getApkContentsSigners();
            } else {
                sigs = PrivacyHook.getPackageInfo(context.getPackageManager(), packageName, PackageManager.GET_SIGNATURES).signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
        }
        return sigs;
    }

    /**
     * 根据签名获取字符串
     *
     * @param signature 签名
     * @param hash      签名算法
     * @return 字符串
     */
    public static String getSignatureString(Signature signature, String hash) {
        try {
            if (null == signature) {
                return "";
            }
            X509Certificate cert;
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // The signature bytes are parsed as an X.509 certificate, and the digest is taken over
            // the certificate's encoded form.
            cert = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
            MessageDigest md = MessageDigest.getInstance(hash);
            byte[] digest = md.digest(cert.getEncoded());
            return HexUtil.encodeHexString(digest);
        } catch (Exception e) {
            LogUtils.e(e);
            // An unknown algorithm name and an unparsable certificate both end here as "".
            return "";
        }
    }

}
