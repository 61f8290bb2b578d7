// Part of the stand-in for the app's backend: a therapist's own record (fast assignment, tax id, bank account, licence, areas, capacity, availability).
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TherapistsApi {

    public static class Therapist {
        public String userId;
        public boolean fastAssignment;
        public String nif;
        public String ccc;
        public String licence;
        public Integer capacity;
        /** 1 mornings, 2 afternoons, 3 both; null when unset. */
        public Integer availability;
        public final List<Area> areas = new ArrayList<>();
        public long updated;

        JSONObject json() {
            JSONArray list = new JSONArray();
            for (Area area : areas) {
                list.put(area.json());
            }
            return Call.obj("id", userId, "updated", updated, "fast_assignment", fastAssignment, "nif", nif, "ccc", ccc,
                    "therapist_license_number", licence, "areas", list, "capacity", capacity,
                    "availability", availability == null ? null : Call.obj("id", availability));
        }
    }

    /** One sub-area of an area, which the therapist works in or not. */
    public static class Area {
        public int areaId;
        public String area;
        public int subAreaId;
        public String subArea;
        public String country;
        public boolean active;

        public Area(int areaId, String area, int subAreaId, String subArea, boolean active) {
            this.areaId = areaId;
            this.area = area;
            this.subAreaId = subAreaId;
            this.subArea = subArea;
            this.active = active;
        }

        JSONObject json() {
            return Call.obj("area_id", areaId, "area", area, "area_i18n", area, "sub_area_id", subAreaId,
                    "sub_area", subArea, "sub_area_i18n", subArea, "country", country, "is_active", active);
        }
    }

    /** The therapist record of a therapist user, made empty on first use. */
    public static Therapist of(Backend backend, Backend.User user) {
        synchronized (backend) {
            Therapist therapist = backend.therapists.get(user.id);
            if (therapist == null) {
                therapist = new Therapist();
                therapist.userId = user.id;
                therapist.updated = user.created;
                backend.therapists.put(user.id, therapist);
            }
            return therapist;
        }
    }

    /** Fills what a registered therapist's record holds: tax id, licence, bank account, capacity and availability. */
    static void seed(Backend backend, Backend.User user) {
        Therapist therapist = of(backend, user);
        therapist.nif = "00000000T";
        therapist.licence = "M-00001";
        therapist.ccc = "ES7921000813610123456789";
        therapist.capacity = 20;
        therapist.availability = 3;
    }

    static void register(Routes routes) {
        routes.get("/v1.0/therapists/me", call -> {
            Therapist therapist = of(call.backend, therapist(call));
            synchronized (call.backend) {
                return therapist.json();
            }
        });
        routes.patch("/v1.0/therapists/me", call -> {
            Therapist therapist = of(call.backend, therapist(call));
            synchronized (call.backend) {
                if (call.has("fast_assignment")) {
                    therapist.fastAssignment = call.bool("fast_assignment");
                }
                if (call.has("ccc")) {
                    therapist.ccc = call.string("ccc");
                }
                if (call.has("capacity")) {
                    int capacity = call.body().optInt("capacity", -1);
                    if (capacity < 0) {
                        throw ApiError.badRequest("invalid_capacity", "Invalid capacity");
                    }
                    therapist.capacity = capacity;
                }
                if (call.has("availability_id")) {
                    int availability = call.body().optInt("availability_id");
                    if (availability < 1 || availability > 3) {
                        throw ApiError.badRequest("invalid_availability", "Invalid availability");
                    }
                    therapist.availability = availability;
                }
                JSONArray areas = call.body().optJSONArray("areas");
                for (int i = 0; areas != null && i < areas.length(); i++) {
                    JSONObject sent = areas.getJSONObject(i);
                    for (Area area : therapist.areas) {
                        if (area.subAreaId == sent.optInt("sub_area_id") && sent.has("is_active")) {
                            area.active = sent.getBoolean("is_active");
                        }
                    }
                }
                therapist.updated = System.currentTimeMillis();
                return therapist.json();
            }
        });
    }

    /** The signed-in user, who must be a therapist. */
    static Backend.User therapist(Call call) throws ApiError {
        Backend.User user = call.user();
        if (!Backend.THERAPIST.equals(user.role)) {
            throw ApiError.forbidden();
        }
        return user;
    }
}
