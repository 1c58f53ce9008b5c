package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's POI search (a map server can't be had here): searches a place list for real. The list is the
 * JSON file named by the System property amap.places (default stubs/backend/seed/places.json), an array of
 * {"title","address","city","lat","lng"}. A place matches when its title or address holds the keyword (an empty
 * keyword matches all) and, with city limit on, when it lies in the query's city. Pages count from 0. Results come
 * on the main thread with code 1000, or code 1806 and no result when the list can't be read.
 */
public class PoiSearch {
    public static final int CODE_OK = 1000;
    public static final int CODE_IO_ERROR = 1806;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        /** category is kept but not matched: the place list has no categories. */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(pageSize, 1);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(pageNum, 0);
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches with the query as it is now and answers the listener on the main thread. */
    public void searchPOIAsyn() {
        final Query asked = query;
        final String keyword = asked.getQueryString() == null ? "" : asked.getQueryString().toLowerCase(Locale.ROOT);
        final String city = asked.getCity() == null ? "" : asked.getCity();
        final boolean cityLimit = asked.getCityLimit();
        final int pageNum = asked.getPageNum();
        final int pageSize = asked.getPageSize();
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<PoiItem> found;
                try {
                    found = search(keyword, cityLimit ? city : "");
                } catch (IOException | RuntimeException e) {
                    if (listener != null) {
                        listener.onPoiSearched(null, CODE_IO_ERROR);
                    }
                    return;
                }
                ArrayList<PoiItem> page = new ArrayList<>();
                for (int i = pageNum * pageSize; i < found.size() && i < (pageNum + 1) * pageSize; i++) {
                    page.add(found.get(i));
                }
                int pageCount = (found.size() + pageSize - 1) / pageSize;
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(asked, page, pageCount), CODE_OK);
                }
            }
        });
    }

    private static List<PoiItem> search(String keyword, String city) throws IOException {
        String file = System.getProperty("amap.places", "stubs/backend/seed/places.json");
        JsonElement places;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            places = JsonParser.parseReader(reader);
        }
        List<PoiItem> found = new ArrayList<>();
        int index = 0;
        for (JsonElement element : places.getAsJsonArray()) {
            JsonObject place = element.getAsJsonObject();
            index++;
            String title = text(place, "title");
            String address = text(place, "address");
            String placeCity = text(place, "city");
            boolean keywordMatches = keyword.isEmpty() || title.toLowerCase(Locale.ROOT).contains(keyword)
                    || address.toLowerCase(Locale.ROOT).contains(keyword);
            boolean cityMatches = city.isEmpty() || sameCity(city, placeCity);
            if (keywordMatches && cityMatches) {
                LatLonPoint point = new LatLonPoint(place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
                PoiItem item = new PoiItem("P" + index, point, title, address);
                item.setCityName(placeCity);
                found.add(item);
            }
        }
        return found;
    }

    /** "合肥" and "合肥市" name the same city. */
    private static boolean sameCity(String a, String b) {
        return !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    private static String text(JsonObject place, String key) {
        return place.has(key) && !place.get(key).isJsonNull() ? place.get(key).getAsString() : "";
    }
}
