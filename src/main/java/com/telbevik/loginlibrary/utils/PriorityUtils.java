/*
 * Picks which login type to offer from a priority order. findConnection maps server codes to
 * supported login types and stores them as the server order, and mPriorityList holds the local
 * default order. The lookups find a type's position in an order and return the first supported
 * type from that position onward. They use the stored server order when it is non-empty, the local
 * order otherwise, and return 8 when nothing matches.
 */
package com.telbevik.loginlibrary.utils;

import com.telbevik.loginlibrary.global.Global;

import java.util.ArrayList;
import java.util.List;

public class PriorityUtils {

    //key 更新排序
    private static List<Integer> priorityServerList = null;
    //1、    -200微信
    //2、    2 QQ
    //3、    8百度
    //4、    4新浪微博
    //5、    1美团
    //6、    16预留，支付宝
    private static List<Integer> prioritySaveList = null;
    /**
     * 本地默认排序：
     * 1 美团
     * 16 支付宝
     * 2 QQ
     * 8 百度
     * 4 新浪微博
     */
    private static int[] mPriorityList = {1, 16, 2, 8, 4};

    /**
     * 根据loginType 获得loginSuportType中排序后的loginType
     */
    public static int getLoginTypeFrom(int type) {
        int index = indexOf(type);
        // Only the server order supplies a position. A type that is not in it, a missing server
        // order, or a position past 4 all restart the search at 0.
        if (index < 0 || index > 4) {
            index = 0;
        }
        // The search starts at the type's own position, so a supported type comes back unchanged.
        // For example, with server order [2, 8, 4] and type 8 unsupported, getLoginTypeFrom(8)
        // checks 8 and then returns 4 if 4 is supported.
        return getLoginTypeFromIndex(index);
    }

    /**
     * 降级时从第 4 个优先级开始查找支持的登录方式
     */
    public static int getDowngradeLoginType() {
        // Index 3 is a position, not a type: in the local order it checks 8 and then 4. A server
        // order shorter than four entries checks nothing and returns 8.
        return getLoginTypeFromIndex(3);
    }

    private static int getLoginTypeFromIndex(int index) {
        if (priorityServerList != null && priorityServerList.size() > 0){
            for (int i = index; i < priorityServerList.size(); i++){
                if (Global.isSupportLoginType(priorityServerList.get(i))){
                    return priorityServerList.get(i);
                }
            }
        }else {
            for (int i = index; i < mPriorityList.length; i++) {
                if (Global.isSupportLoginType(mPriorityList[i])) {
                    return mPriorityList[i];
                }
            }
        }
        return 8;
    }

    private static int indexOf(int loginType) {
        if (priorityServerList != null && priorityServerList.size() > 0){
            for (int i = 0; i < priorityServerList.size(); i++) {
                if (priorityServerList.get(i) == loginType) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 本地排序
     * 根据loginType 获得loginSuportType中排序后的loginType
     */
    public static int localGetLoginTypeFrom(int type) {
        // This is the same search as getLoginTypeFrom, but always over the local order. For
        // example, localGetLoginTypeFrom(2) starts at position 2 and returns whichever of 2, 8 or
        // 4 is supported first, while an unknown type starts from the first entry, 1.
        int index = localIndexOf(type);
        if (index < 0 || index > 4) {
            index = 0;
        }
        return localGetLoginTypeFromIndex(index);
    }

    private static int localIndexOf(int loginType) {
        for (int i = 0; i < mPriorityList.length; i++) {
            if (mPriorityList[i] == loginType) {
                return i;
            }
        }
        return -1;
    }

    private static int localGetLoginTypeFromIndex(int index) {
        for (int i = index; i < mPriorityList.length; i++) {
            if (Global.isSupportLoginType(mPriorityList[i])) {
                return mPriorityList[i];
            }
        }
        return 8;
    }

    /**
     * A null or empty list returns null and leaves both stored orders untouched. Otherwise both
     * are rebuilt and the server order is returned.
     */
    public static List<Integer> setPriorityList(List<Integer> list){
        if (list != null && list.size() != 0){
            return findConnection(list);
        }else
            return null;
    }

    public static List<Integer> getPriorityList() {
        return priorityServerList;
    }


    public static List<Integer> getPrioritySaveList() {
        return prioritySaveList;
    }

    //接口返回中包含的排序號和當前app支持的登錄方式
    private static List<Integer> findConnection(List<Integer> list) {
        if (priorityServerList != null && priorityServerList.size() > 0) {
            priorityServerList.clear();
        }
        if (prioritySaveList != null && prioritySaveList.size() > 0) {
            prioritySaveList.clear();
        }
        priorityServerList = new ArrayList<>();
        prioritySaveList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            // Input order is kept, unknown codes are dropped, and repeated codes give repeated
            // entries. For example, [1, 5, 9, 3] with types 1 and 8 supported gives server order
            // [-200, 1, 8] and save order [1, 8].
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i)) {
                    case 5://美团
                        if (Global.isSupportLoginType(1)){
                            prioritySaveList.add(1);
                            priorityServerList.add(1);
                        }
                        break;
                    case 3://百度
                        if(Global.isSupportLoginType(8)){
                            prioritySaveList.add(8);
                            priorityServerList.add(8);
                        }
                        break;
                    case 2://QQ
                        if(Global.isSupportLoginType(2)){
                            prioritySaveList.add(2);
                            priorityServerList.add(2);
                        }
                        break;
                    case 4://新浪微博
                        if(Global.isSupportLoginType(4)){
                            prioritySaveList.add(4);
                            priorityServerList.add(4);
                        }
                        break;
                    case 1://微信
                        // Code 1 is added as -200 without a support check and only to the server
                        // order, so prioritySaveList never holds it.
                        priorityServerList.add(-200);
                        break;
                    case 6://支付宝
                        if(Global.isSupportLoginType(16)){
                            prioritySaveList.add(16);
                            priorityServerList.add(16);
                        }
                        break;
                }
            }
        }
        return priorityServerList;
    }
}
