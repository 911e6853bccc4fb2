/*
 * Models the full profile reply of the user, read through ResultSingle's data as one Profile.
 * Profile has a getter and a setter for each of its six strings, so a screen can change the fields
 * of the parsed object in place.
 */
package com.quaralin.ybirdsclient.domain.model.bean.entity;

/**
 * The full profile of the user.
 * data : {"gender":"男","birthday":"..","livingCountry":"英国","livingCity":"..","qq":"..","facebook":".."}
 */
public class UserFullEntity extends ResultSingle<UserFullEntity.Profile> {

    public static class Profile {
        /**
         * All six values, birthday included, are plain strings taken as given; gender and living
         * country come as display text, as the sample in the class comment shows.
         */
        private String gender;
        private String birthday;
        private String livingCountry;
        private String livingCity;
        private String qq;
        private String facebook;

        public String getGender() {
            return gender;
        }

        public void setGender(String pGender) {
            gender = pGender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String pBirthday) {
            birthday = pBirthday;
        }

        public String getLivingCountry() {
            return livingCountry;
        }

        public void setLivingCountry(String pLivingCountry) {
            livingCountry = pLivingCountry;
        }

        public String getLivingCity() {
            return livingCity;
        }

        public void setLivingCity(String pLivingCity) {
            livingCity = pLivingCity;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String pQq) {
            qq = pQq;
        }

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String pFacebook) {
            facebook = pFacebook;
        }
    }
}
