/*
 * Holds one form field definition read from JSON in a single flat class, with members for many
 * field kinds side by side. A given JSON object fills only the keys it sends. Every instance
 * member is a boxed or reference type, so an absent key reads as null rather than 0 or false.
 * Conditional logic, choices and inputs reuse the shared gravityforms types.
 */
package com.sysatra.android.network.models.gravityforms;

public class GFormField {
    public static final String SIZE_SMALL = "small";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_LARGE = "large";

    /**
     * TYPE_* holds the type strings named here; type and inputType are plain strings, so an
     * unlisted value still parses and simply equals none of these.
     */
    public static final String TYPE_ADDRESS = "address";
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_FILEUPLOAD = "fileupload";
    public static final String TYPE_HIDDEN = "hidden";
    public static final String TYPE_HTML = "html";
    public static final String TYPE_NAME = "name";
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_SECTION = "section";
    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_SELECT = "select";
    public static final String TYPE_TEXTAREA = "textarea";
    public static final String TYPE_TIME = "time";
    public static final String TYPE_WEBSITE = "website";
    public static final String TYPE_POST_EXCERPT = "post_excerpt";
    public static final String TYPE_POST_CONTENT = "post_content";
    public static final String TYPE_POST_TAGE = "post_tags";
    public static final String TYPE_POST_CATEGORY = "post_category";
    public static final String TYPE_POST_TITLE = "post_title";
    public static final String TYPE_POST_CUSTOM_FIELD = "post_custom_field";
    public static final String TYPE_POST_IMAGE = "post_image";
    public static final String TYPE_POST_CAPTCHA = "captcha";


    public static final String PLACEMENT_EMPTY = "";
    public static final String PLACEMENT_ABOVE = "above";
    public static final String PLACEMENT_BELOW = "below";

    public static final String CAPTCHA_TYPE_RECAPTCHA = "recaptcha";
    public static final String CAPTCHA_TYPE_MATH = "math";
    public static final String CAPTCHA_TYPE_SIMPLE = "simple_captcha";


    /**
     * CAPTCHA_SIZE_* point at the same strings as SIZE_*, so comparing against either group gives
     * the same result.
     */
    public static final String CAPTCHA_SIZE_SMALL = SIZE_SMALL;
    public static final String CAPTCHA_SIZE_MEDIUM = SIZE_MEDIUM;
    public static final String CAPTCHA_SIZE_LARGE = SIZE_LARGE;

    public static final String CAPTCHA_THEME_WHITE = "white";
    public static final String CAPTCHA_THEME_CLEAN = "clean";
    public static final String CAPTCHA_THEME_BLACKGLASS = "blackglass";
    public static final String CAPTCHA_THEME_RED = "red";

    public static final String CALENDAR_ICON_NONE = "none";
    public static final String CALENDAR_ICON_CALENDAR = "calendar";
    public static final String CALENDAR_ICON_CUSTOM = "custom";

    /**
     * dateFormat is free text, so a format value other than these two is kept as sent.
     */
    public static final String CALENDAR_DATEFORMAT_MDY = "mdy";
    public static final String CALENDAR_DATEFORMAT_DMY = "dmy";



    public Integer pageNumber;
    public String description;
    public String descriptionPlacement;
    public String labelPlacement;
    public String subLabelPlacement;
    public String placeholder;
    public String cssClass;
    public String size;
    public Integer formId;
    public Integer id;
    public String inputType;
    public String label;
    public String nameFormat;
    /**
     * Gson accepts a JSON number or a numeric string for an Integer such as maxLength; an empty or
     * non-numeric string, or "12.5", makes the whole parse fail with a JsonSyntaxException.
     */
    public Integer maxLength;
    public String numberFormat;
    /**
     * rangeMin and rangeMax are Floats, so a value such as 0.1 is held only to float precision.
     */
    public Float rangeMin;
    public Float rangeMax;
    /**
     * failed_validation and validation_message have no annotation, so under Gson's default naming
     * their Java names are the JSON keys and must keep the snake_case spelling.
     */
    public Boolean failed_validation;
    public Boolean disableQuantity;
    public String validation_message;
    public String type;
    public String errorMessage;
    public Integer productField;
    public Boolean hideCountry;
    public Boolean displayDescription;
    public String captchaType;
    public String captchaTheme;
    public String simpleCaptchaFontColor;
    public String simpleCaptchaBackgroundColor;
    public String simpleCaptchaSize;

    /**
     * enableCalculation is a String while most flags here are Booleans. A Boolean field accepts
     * true, false or a string, and any string other than "true" in any case reads as false. A
     * number in a Boolean field fails the parse.
     */
    public String enableCalculation;

    public String inputMaskValue;
    public Boolean inputMask;
    public Boolean hideAddress2;
    public Boolean hideState;
    public String addressType;
    public String defaultCountry;
    public String defaultProvince;
    public String defaultState;
    public Boolean enableChoiceValue;
    public Boolean displayAllCategories;
    public Boolean inputMaskIsCustom;
    public Boolean disableMargins;
    public String content;
    public String phoneFormat;
    public Boolean multipleFiles;
    /**
     * maxFiles and minimumFiles are strings but maxFileSize is an Integer, so the file counts need
     * parsing before they can be compared.
     */
    public String maxFiles;
    public String calendarIconType;
    public String calendarIconUrl;
    public String dateFormat;
    public String inputName;
    public Boolean useRichTextEditor;

    public String allowedExtensions;
    public Integer maxFileSize;
    public String calculationFormula;
    public String calculationRounding;
    public GFormConditionalLogic conditionalLogic;
    public Boolean noDuplicates;

    public String imageDimsMinW;
    public String imageDimsMaxW;
    public String imageDimsMinH;
    public String imageDimsMaxH;
    public String defaultValue;
    public GFormChoice[] choices;
    /**
     * enableEnhancedUI is an Integer, not a Boolean, so a JSON true or false here fails the parse.
     */
    public Integer enableEnhancedUI;


    public String checkboxLabel;
    public Float basePrice;
    public Boolean enablePrice;
    public Boolean enablePasswordInput;
    public Boolean isRequired;

    public Boolean allowsPrepopulate;
    public Boolean emailConfirmEnabled;
    public String adminLabel;
    public Boolean adminOnly;

    public Boolean displayCaption;
    public Boolean displayTitle;

    public String fields;

    public String minimumFiles;
    public String postCustomFieldName;
    public String visibility;
    public String identifier;
    public GFormInput[] inputs;
    public String fieldFormID;
    public Boolean displayOnly;
}
