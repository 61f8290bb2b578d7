// Part of the stand-in for the app's backend: the app's current and minimum version codes (no token needed).
package standin.backend;

class VersionsApi {

    static void register(Routes routes) {
        routes.get("/v1.0/mobile_versions", call -> {
            synchronized (call.backend) {
                return Call.obj("android", Call.obj("current", call.backend.versionCurrent, "min", call.backend.versionMin));
            }
        });
    }
}
