/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Conversions shared by documents, dictionaries, arrays, results and query expressions. */
final class Values {
    /**
     * Converts between the stub's dictionary and array wrappers, plain maps and lists, and Gson
     * JSON trees, and compares and tests values for query expressions. copy unwraps Properties and
     * Array into new LinkedHashMap and ArrayList copies, with keys turned to strings. asDictionary
     * and asArray wrap a map or list as it is, and give null for anything else. compare orders
     * values by type rank first and only then within a type. same never counts a null as equal.
     */
    private Values() {
    }

    /** A stored copy: dictionaries and arrays become plain maps and lists, all the way down. */
    static Object copy(Object value) {
        if (value instanceof Properties) {
            return copy(((Properties) value).map);
        }
        if (value instanceof Array) {
            return copy(((Array) value).list);
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(copy(o));
            }
            return out;
        }
        if (value instanceof Object[]) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Object[]) value) {
                out.add(copy(o));
            }
            return out;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> map) {
        return (Map<String, Object>) copy(map);
    }

    static String asString(Object value) {
        return value instanceof String ? (String) value : null;
    }

    static Number asNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        return 0;
    }

    static boolean asBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return value != null;
    }

    @SuppressWarnings("unchecked")
    static Dictionary asDictionary(Object value, boolean mutable) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        return mutable ? new MutableDictionary(map, true) : new Dictionary(map);
    }

    @SuppressWarnings("unchecked")
    static Array asArray(Object value, boolean mutable) {
        if (!(value instanceof List)) {
            return null;
        }
        List<Object> list = (List<Object>) value;
        return mutable ? new MutableArray(list, true) : new Array(list);
    }

    /** Follows a dotted path ("a.b.c") through nested maps; null when any step is missing. */
    static Object path(Object root, String path) {
        Object cur = root;
        for (String part : path.split("\\.")) {
            if (!(cur instanceof Map)) {
                return null;
            }
            cur = ((Map<?, ?>) cur).get(part);
        }
        return cur;
    }

    /** Ordering of N1QL: null, false, true, numbers, strings, arrays, objects. */
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof List) {
            List<?> la = (List<?>) a;
            List<?> lb = (List<?>) b;
            for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                int c = compare(la.get(i), lb.get(i));
                if (c != 0) {
                    return c;
                }
            }
            return Integer.compare(la.size(), lb.size());
        }
        if (a instanceof Map) {
            return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
        }
        return 0;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return false;
        }
        return rank(a) == rank(b) && compare(a, b) == 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return 1;
        }
        if (v instanceof Number) {
            return 2;
        }
        if (v instanceof String) {
            return 3;
        }
        if (v instanceof List) {
            return 4;
        }
        return 5;
    }

    static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            }
            return o;
        }
        if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) value) {
                a.add(toJson(o));
            }
            return a;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** Back from JSON, whole numbers come back as Integer (or Long when too large). */
    static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                out.put(e.getKey(), fromJson(e.getValue()));
            }
            return out;
        }
        if (element.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : element.getAsJsonArray()) {
                out.add(fromJson(e));
            }
            return out;
        }
        JsonPrimitive p = element.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String text = p.getAsString();
            if (text.matches("-?\\d+")) {
                long l = Long.parseLong(text);
                return (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) ? (Object) (int) l : (Object) l;
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }
}
