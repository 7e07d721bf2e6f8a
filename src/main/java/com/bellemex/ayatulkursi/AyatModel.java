/*
 * Holds one verse's Arabic text, translation and transliteration plus display flags.
 * DetailActivity builds one instance per entry of its string arrays and changes isSelected to mark
 * the verse being played.
 */
package com.bellemex.ayatulkursi;

public class AyatModel {
    boolean isTransOn=true;
    boolean isUrdu=false;
    String arabic;
    String translation;
    String translitration;

    /**
     * Public and also settable. DetailActivity.maintainSelected sets it so that only the current
     * verse is true. reloadData replaces the translation in place through setTranslation.
     */
    public boolean isSelected=false;

    public AyatModel(String arabic,String translation,String translitration,boolean isSelected)
    {
        this.arabic=arabic;
        this.translation=translation;
        this.translitration=translitration;
        this.isSelected=isSelected;
    }

    public boolean isTransOn() {
        return isTransOn;
    }

    public void setIsTransOn(boolean isTransOn) {
        this.isTransOn = isTransOn;
    }

    public boolean isUrdu() {
        return isUrdu;
    }

    public void setIsUrdu(boolean isUrdu) {
        this.isUrdu = isUrdu;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getTranslitration() {
        return translitration;
    }

    public void setTranslitration(String translitration) {
        this.translitration = translitration;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
