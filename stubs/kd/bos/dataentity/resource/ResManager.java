// 平台多语言资源的替身
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String resourceId, String project) {
        // Returns text unlocalized; the platform looks it up by resourceId.
        return text;
    }
}
