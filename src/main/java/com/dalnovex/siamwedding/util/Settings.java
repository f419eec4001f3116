package com.dalnovex.siamwedding.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.dalnovex.siamwedding.service.dto.BannerDTO;
import com.dalnovex.siamwedding.service.dto.FileDownloadDTO;
import com.dalnovex.siamwedding.service.dto.LoginResultDTO;
import com.dalnovex.siamwedding.service.dto.MetaDataDTO;

import java.io.IOException;
import java.util.Locale;

/**
 * Utility class used for maintaining application's data in application storage.
 * 
 */
public class Settings {
    private static String TAG = "Settings";
    Context mContext;
    SharedPreferences mPref;

    /**
     * Create a new instance of Settings and writes back the current
     * (or default) values of all keys in Application Storage.
     * 
     * @param aContext The context of a system resource.
     */
    public Settings(Context aContext) {
        this.mContext = aContext;
        // The key strings used below are the persisted format. Renaming one leaves values saved
        // under the old name unread.
        mPref = mContext.getSharedPreferences(Constant.PREF_SETTINGS,
                Context.MODE_PRIVATE);

        // Initial value of Application Storage
        this.updateLocale(getLanguage());

        // One try covers all four object keys, so an IOException from any getter skips every
        // rewrite after it in this block.
        try {
            this.setTokenFb(getTokenFB());
            this.setBanner(getBanner());
            this.setDBFileDTO(getDBFileDTO());
            this.setMetadataDTO(getMetadataDTO());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each pair below writes back the stored value, or the default when the key is absent, so
        // every key exists after construction. On a fresh install this stores prefFirstRun as true
        // and prefDBVersion as 17.
        this.setFirstRun(isFirstRun());

        this.setDBVersion(getDBVersion());
        this.setNewDBReady(isNewDBReady());
        this.setNewIMGReady(isNewIMGReady());
    }

    /**
     * Gets language setting from Application Storage.
     * 
     * @return A String of language that you set and save in
     *         Application Storage.
     */
    public String getLanguage() {
        return mPref.getString(Constant.PREF_SETTING_LANG, Constant.LANG_EN);
    }

    /**
     * Sets language configuration and saves in Application Storage.
     * 
     * @param aLang selected language
     */
    public void setLanguage(String aLang) {
        SharedPreferences.Editor tEditor = mPref.edit();
        tEditor.putString(Constant.PREF_SETTING_LANG, aLang);
        // commit writes synchronously, so the new language is persisted before the locale switch
        // below.
        tEditor.commit();

        updateLocale(aLang);
    }

    /**
     * Updates the default locale and the locale of the application resources.
     * 
     * @param aLang A Language string that generated from getLanguage().
     */
    private void updateLocale(String aLang) {
        Locale l = new Locale(aLang);
        // Changes the default locale for the whole process, not only for this context.
        Locale.setDefault(l);
        Configuration config = new Configuration();
        config.locale = l;
        mContext.getResources().updateConfiguration(config,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Gets Facebook login result from Application Storage.
     * 
     * @return deserialized object of facebook login result.
     */
    public LoginResultDTO getTokenFB() throws IOException {
        // Throws ClassCastException if the key holds a serialized object of another type.
        return (LoginResultDTO) ObjectSerializer.deserialize(mPref.getString(
                Constant.PREF_SETTING_FB_TOKEN, ""));
    }

    /**
     * Saves Facebook login result to Application Storage. The data is serialized first.
     * 
     * @param loginResultDTO A Facebook login result to be saved.
     */
    public void setTokenFb(LoginResultDTO loginResultDTO) {
        try {
            SharedPreferences.Editor mEditor = mPref.edit();
            // Serialization runs before putString, so if it throws, the editor is dropped without
            // commit and the previous value stays.
            mEditor.putString(Constant.PREF_SETTING_FB_TOKEN,
                    ObjectSerializer.serialize(loginResultDTO));
            mEditor.commit();
            Log.d(TAG, "### setTokenFB Success");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Facebook login data from Application Storage.
     */
    public void clearTokenFB() {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.remove(Constant.PREF_SETTING_FB_TOKEN);
        // Also removes prefLoginFb, a key this class never writes.
        mEditor.remove(Constant.PREF_SETTING_FB_LOGIN);
        mEditor.commit();
        Log.d(TAG, "### clearTokenFB Success");
    }

    /**
     * Sets banner to Application Storage.
     * 
     * @param banner
     *            Banner DTO. The object is serialized first.
     */
    public void setBanner(BannerDTO banner) {
        try {
            SharedPreferences.Editor mEditor = mPref.edit();
            mEditor.putString(Constant.PREF_SETTING_BANNER, ObjectSerializer.serialize(banner));
            mEditor.commit();
            Log.d(TAG, "### setBanner SharedPreferences Success");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets banner of Application Storage.
     * 
     * @return Deserialized banner DTO.
     */
    public BannerDTO getBanner() throws IOException {
        return (BannerDTO) ObjectSerializer.deserialize(mPref.getString(
                Constant.PREF_SETTING_BANNER, ""));
    }

    /**
     * Gets saved version of database in Storage.
     * 
     * @return version of database.
     */
    public int getDBVersion() {
        // INITIAL_DB_VERSION is the version assumed until one has been saved.
        return mPref.getInt(Constant.PREF_SETTING_DB_VERSION, Constant.INITIAL_DB_VERSION);
    }

    /**
     * Sets the version of database and saves in Storage.
     * 
     * @param version A version of database that you want to change.
     */
    public void setDBVersion(int version) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putInt(Constant.PREF_SETTING_DB_VERSION, version);
        mEditor.commit();
    }

    /**
     * Gets current state of the database from Storage.
     * 
     * @return The status of database.
     */
    public boolean isNewDBReady() {
        return mPref.getBoolean(Constant.PREF_SETTING_NEW_DB_READY, false);
    }

    /**
     * Sets a new status of database.
     * 
     * @param aValue The state to be changed.
     */
    public void setNewDBReady(boolean aValue) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putBoolean(Constant.PREF_SETTING_NEW_DB_READY, aValue);
        mEditor.commit();
    }

    /**
     * Gets state of new image sets.
     * 
     * @return
     *          The status of image sets. If true, having new sets of image, 
     *          otherwise there isn't new sets of image.
     */
    public boolean isNewIMGReady() {
        return mPref.getBoolean(Constant.PREF_SETTING_NEW_IMG_READY, false);
    }

    /**
     * Sets a state of image sets.
     * 
     * @param aValue A state that need to be changed.
     */
    public void setNewIMGReady(boolean aValue) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putBoolean(Constant.PREF_SETTING_NEW_IMG_READY, aValue);
        mEditor.commit();
    }

    /**
     * Gets DTO of database file.
     * 
     * @return deserialized object stored in Storage.
     */
    public FileDownloadDTO getDBFileDTO() throws IOException {
        return (FileDownloadDTO) ObjectSerializer.deserialize(mPref.getString(
                Constant.PREF_SETTING_DB_FILE_DTO, ""));
    }

    /**
     * Sets DTO of database to Storage.
     * 
     * @param dto A object of DTO of a database file.
     */
    public void setDBFileDTO(FileDownloadDTO dto) {
        try {
            SharedPreferences.Editor mEditor = mPref.edit();
            mEditor.putString(Constant.PREF_SETTING_DB_FILE_DTO, ObjectSerializer.serialize(dto));
            mEditor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets metadata DTO from Storage; the metadata is a details of database.
     * 
     * @return A deserialized metadata DTO.
     */
    public MetaDataDTO getMetadataDTO() throws IOException {
        return (MetaDataDTO) ObjectSerializer.deserialize(mPref.getString(
                Constant.PREF_SETTING_METADATA_DTO, ""));
    }

    /**
     * Sets a metadata DTO of database to Storage.
     * 
     * @param dto A object of metadata DTO that need to be saved in Storage.
     */
    public void setMetadataDTO(MetaDataDTO dto) {
        try {
            SharedPreferences.Editor mEditor = mPref.edit();
            mEditor.putString(Constant.PREF_SETTING_METADATA_DTO, ObjectSerializer.serialize(dto));
            mEditor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets a first running status of application.
     * 
     * @return
     *          The application status for application. If return as true, the application 
     *          is running first time. 
     */
    public boolean isFirstRun() {
        // Reads true until setFirstRun(false) is committed. The constructor persists whichever
        // value is current.
        return mPref.getBoolean(Constant.PREF_SETTING_FIRST_RUN, true);
    }

    /**
     * Sets a first running status.
     * 
     * @param firstRun A boolean value of first running status that you want to change.
     */
    public void setFirstRun(boolean firstRun) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putBoolean(Constant.PREF_SETTING_FIRST_RUN, firstRun);
        mEditor.commit();
    }

}
