/*
 * Models a country's two-level category menu as a ResultArray of FirstLevelMenu entries, each
 * holding SecondLevelMenu children, and makes both levels Parcelable so they can travel in a
 * Bundle or Intent. Each level writes its fields in a fixed order, and its protected Parcel
 * constructor, called from its CREATOR, reads them back in that order. FirstLevelMenu nests the
 * children by handing SecondLevelMenu.CREATOR to the Parcel. The setters let the app build or
 * rename menus after parsing.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The classified categories of a country, two levels:
 * data : [{"id":"..","cat_name":"..","lists":[{"id":"..","cat_name":"..","module_id":".."}]}]
 */
public class ClassifyMenuEntity extends ResultArray<ClassifyMenuEntity.FirstLevelMenu> {

    public static class FirstLevelMenu implements Parcelable {
        private String id;
        private String cat_name;
        private List<SecondLevelMenu> lists;
        // Set by the app only, e.g. "new" for the synthetic latest menu.
        private String type;

        /**
         * Written out because declaring the protected Parcel constructor removes Java's implicit
         * no-argument one; new FirstLevelMenu() depends on it.
         */
        public FirstLevelMenu() {
        }

        public String getId() {
            return id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String pCat_name) {
            cat_name = pCat_name;
        }

        public List<SecondLevelMenu> getLists() {
            return lists;
        }

        public void setLists(List<SecondLevelMenu> pLists) {
            lists = pLists;
        }

        public String getType() {
            return type;
        }

        public void setType(String pType) {
            type = pType;
        }

        /**
         * The class the menu grid registers its view provider under.
         */
        public Class getTypeClass() {
            // Returns Type1 for every instance, whatever its id, lists or type, so all first-level
            // menus map to one provider.
            return Type1.class;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(cat_name);
            // writeTypedList writes the size first, or -1 for a null list, which
            // createTypedArrayList below turns back into null rather than an empty list.
            dest.writeTypedList(lists);
            // type is parcelled too, so an app-set value survives the round trip.
            dest.writeString(type);
        }

        /**
         * Reads in the order writeToParcel writes: id, cat_name, lists, type.
         */
        protected FirstLevelMenu(Parcel in) {
            id = in.readString();
            cat_name = in.readString();
            lists = in.createTypedArrayList(SecondLevelMenu.CREATOR);
            type = in.readString();
        }

        public static final Parcelable.Creator<FirstLevelMenu> CREATOR = new Parcelable.Creator<FirstLevelMenu>() {
            @Override
            public FirstLevelMenu createFromParcel(Parcel source) {
                return new FirstLevelMenu(source);
            }

            @Override
            public FirstLevelMenu[] newArray(int size) {
                return new FirstLevelMenu[size];
            }
        };

        /**
         * Empty marker with no fields or methods; getTypeClass hands out its Class object.
         */
        public static class Type1 {
        }

        public static class SecondLevelMenu implements Parcelable {
            private String id;
            private String cat_name;
            private String module_id;

            /**
             * Needed for the same reason as FirstLevelMenu's empty constructor.
             */
            public SecondLevelMenu() {
            }

            public String getId() {
                return id;
            }

            public void setId(String pId) {
                id = pId;
            }

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String pCat_name) {
                cat_name = pCat_name;
            }

            public String getModule_id() {
                return module_id;
            }

            public void setModule_id(String pModule_id) {
                module_id = pModule_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(cat_name);
                // Three strings and nothing nested; the Parcel constructor must read them in
                // exactly this order, or each field would take its neighbour's value.
                dest.writeString(module_id);
            }

            /**
             * Reads in the order writeToParcel writes: id, cat_name, module_id.
             */
            protected SecondLevelMenu(Parcel in) {
                id = in.readString();
                cat_name = in.readString();
                module_id = in.readString();
            }

            public static final Parcelable.Creator<SecondLevelMenu> CREATOR = new Parcelable.Creator<SecondLevelMenu>() {
                @Override
                public SecondLevelMenu createFromParcel(Parcel source) {
                    return new SecondLevelMenu(source);
                }

                @Override
                public SecondLevelMenu[] newArray(int size) {
                    return new SecondLevelMenu[size];
                }
            };
        }
    }
}
