package com.amap.api.services.core;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in only, not an AMap search SDK class (AMap's search server can't be reached here): the
 * districts and places that the district, geocode and POI search stand-ins answer from, read
 * once from the resource /amap/places.txt (stubs/data/amap/places.txt).
 */
public final class PlaceData {
    private static final String RESOURCE = "/amap/places.txt";
    private static List<District> districts;
    private static List<Place> places;

    private PlaceData() {
    }

    /**
     * A province, city or district; a province has an empty parent code.
     */
    public static final class District {
        public final String adcode;
        public final String parentAdcode;
        public final String name;
        public final LatLonPoint center;

        District(String adcode, String parentAdcode, String name, LatLonPoint center) {
            this.adcode = adcode;
            this.parentAdcode = parentAdcode;
            this.name = name;
            this.center = center;
        }
    }

    /**
     * A place with its administrative names and street address.
     */
    public static final class Place {
        public final String id;
        public final String province;
        public final String city;
        public final String district;
        public final String title;
        public final String address;
        public final LatLonPoint point;

        Place(String id, String province, String city, String district, String title,
                String address, LatLonPoint point) {
            this.id = id;
            this.province = province;
            this.city = city;
            this.district = district;
            this.title = title;
            this.address = address;
            this.point = point;
        }

        /**
         * Province, city, district and street address run together, as an address is written.
         */
        public String getFullAddress() {
            return province + city + district + address;
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, point, title, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            return item;
        }
    }

    public static synchronized List<District> getDistricts() {
        load();
        return districts;
    }

    public static synchronized List<Place> getPlaces() {
        load();
        return places;
    }

    /**
     * The district named exactly name, else the first whose name starts with it ("杭州" finds
     * "杭州市"); null when there is none or name is empty.
     */
    public static District findDistrict(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (District district : getDistricts()) {
            if (district.name.equals(name)) {
                return district;
            }
        }
        for (District district : getDistricts()) {
            if (district.name.startsWith(name)) {
                return district;
            }
        }
        return null;
    }

    public static List<District> getChildren(District parent) {
        List<District> children = new ArrayList<>();
        for (District district : getDistricts()) {
            if (district.parentAdcode.equals(parent.adcode)) {
                children.add(district);
            }
        }
        return children;
    }

    /**
     * Whether district is area or lies inside it.
     */
    public static boolean isWithin(District district, District area) {
        District current = district;
        while (current != null) {
            // Comparing by identity is enough, as every District comes from the one loaded list;
            // the walk stops at a parent code that no district has.
            if (current == area) {
                return true;
            }
            current = findByAdcode(current.parentAdcode);
        }
        return false;
    }

    /**
     * Whether place lies in area (its province, city or district).
     */
    public static boolean isWithin(Place place, District area) {
        return area.name.equals(place.province) || area.name.equals(place.city)
                || area.name.equals(place.district);
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // This is the haversine formula on a sphere of radius 6371 km, and min keeps rounding from
        // pushing asin's argument past 1; one degree of latitude gives about 111195 m.
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static District findByAdcode(String adcode) {
        for (District district : getDistricts()) {
            if (district.adcode.equals(adcode)) {
                return district;
            }
        }
        return null;
    }

    /**
     * Each line is trimmed, and blank lines and lines starting with # are skipped; fields split on
     * | with trailing empty fields kept. D rows give adcode, parent code, name, latitude and
     * longitude, P rows get the id P plus the line number, and other kinds are ignored. The lists
     * are set only after a full read, so a failure leaves them null and the next call tries again.
     */
    private static void load() {
        if (districts != null) {
            return;
        }
        List<District> loadedDistricts = new ArrayList<>();
        List<Place> loadedPlaces = new ArrayList<>();
        InputStream in = PlaceData.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException("missing resource " + RESOURCE);
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            int lineNumber = 0;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\\|", -1);
                if (fields[0].equals("D")) {
                    loadedDistricts.add(new District(fields[1], fields[2], fields[3],
                            point(fields[4], fields[5])));
                } else if (fields[0].equals("P")) {
                    loadedPlaces.add(new Place("P" + lineNumber, fields[1], fields[2], fields[3],
                            fields[4], fields[5], point(fields[6], fields[7])));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
        districts = loadedDistricts;
        places = loadedPlaces;
    }

    private static LatLonPoint point(String latitude, String longitude) {
        return new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }
}
