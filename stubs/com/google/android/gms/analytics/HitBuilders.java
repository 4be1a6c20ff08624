// Stands in for Google Analytics' HitBuilders: a hit is a map of its fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder setCategory(String category) { hit.put("category", category); return this; }

        public EventBuilder setAction(String action) { hit.put("action", action); return this; }

        public EventBuilder setLabel(String label) { hit.put("label", label); return this; }

        /**
         * Fields use plain names and no hit type, unlike the real builder's "&"-prefixed parameter
         * keys.
         */
        public Map<String, String> build() { return new HashMap<>(hit); }
    }

    public static class AppViewBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public AppViewBuilder setNewSession() { hit.put("session", "start"); return this; }

        public Map<String, String> build() { hit.put("type", "screenview"); return new HashMap<>(hit); }
    }
}
