package tv.evlenex.j2dm.evlenex;

/**
 * =========== Framework Data ============
 * Each game has her own specific data.
 * Use this class to store its data.
 * =================================================
 */
public class J2DM_GameData {

    private int     _gameId;
    private String  _gameName;
    private String  _urlVendor;
    private String  _innerActiveIdContent;
    private String  _innerActiveDistChannel;
    private String  _urlFreeVersion;
    private String  _urlPaidVersion;
    private String  _urlPhp;
    private int     _idExternalFileImage;
    private int     _idBannerAdFileImage;
    private int     _oceanParam1;
    private int     _oceanParam2;
	private int     _blackberryAdId;
	private String _flurryId;
	private String _flurryAdSpace;

    /**
     * Prepares all variables.
     */
    public J2DM_GameData() {

    }

    /**
     * Prepares all variables.
     * @param gameId            Id of the game.
     * @param gameName          Name of the game.
     * @param urlVendor         URL of the vendor page.
     * @param innerActiveIdContent       Inner Active campaign Id for this game.
     * @param innerActiveDistChannel     Inner Active distribution channel Id for this game.
     * @param urlFreeVersion    URL of the free version page.
     * @param urlPaidVersion    URL of the paid version page.
     */
    public J2DM_GameData(int gameId,
                         String gameName,
                         String urlVendor,
                         String innerActiveIdContent,
                         String innerActiveDistChannel,
                         String urlFreeVersion,
                         String urlPaidVersion) {

        this.init(gameId,
                  gameName,
                  urlVendor,
                  innerActiveIdContent,
                  innerActiveDistChannel,
                  urlFreeVersion,
                  urlPaidVersion,
                  0,    //Ocean param 1.
                  0 //Ocean param 2.
                  );
    }

    /**
     * Sets the values of this class.
     * @param gameId            Id of the game.
     * @param gameName          Name of the game.
     * @param urlFreeVersion    URL of the free version page.
     * @param urlPaidVersion    URL of the paid version page.
     * @param urlVendor         URL of the vendor page.
     * @param innerActiveIdContent       Inner Active campaign Id for this game.
     * @param innerActiveDistChannel     Inner Active distribution Id for this game.
     * @param oceanParam1       Param1 for Ocean
     * @param oceanParam2       Param2 for Ocean
     */
    private void init(int gameId,
                      String gameName,
                      String urlVendor,
                      String innerActiveIdContent,
                      String innerActiveDistChannel,
                      String urlFreeVersion,
                      String urlPaidVersion,
                      int oceanParam1,
                      int oceanParam2) {
        _gameId = gameId;
        _gameName = gameName;
        _urlVendor = urlVendor;
        _innerActiveIdContent = innerActiveIdContent;
        _innerActiveDistChannel = innerActiveDistChannel;
        _urlFreeVersion = urlFreeVersion;
        _urlPaidVersion = urlPaidVersion;
    }
	
	/**
	 * Get Flurry Ad Space.
	 */
	public String getFlurryAdSpace() {
		return _flurryAdSpace;
	}
	
	/**
	 * Set Flurry Ad Space.
	 */
	public void setFlurryAdSpace(String value) {
		_flurryAdSpace = value;
	}
	
	/**
	 * Get Flurry Id.
	 */
	public String getFlurryId() {
		return _flurryId;
	}
	
	/**
	 * Set Flurry Id.
	 */
	public void setFlurryId(String value) {
		_flurryId = value;
	}


    /**
     * Returns the id of the ad for
     * using the Blackberry SDK.
     * @return The id.
     */
    public int getBlackberryAdId() {
        return _blackberryAdId;
    }

    /**
     * Sets the id of the ad for
     * using the Blackberry SDK.
     * @param blackberryAdId    The id.
     */
    public void setBlackberryAdId(int blackberryAdId) {
        _blackberryAdId = blackberryAdId;
    }


    /**
     * Returns the game Id.
     * @return The game Id.
     */
    public int getGameId() {
        return _gameId;
    }

    /**
     * Sets the game Id.
     * @param gameId The game Id.
     */
    public void setGameId(int gameId) {
        _gameId = gameId;
    }

    /**
     * Sets Ocean param 1.
     * @param value Ocean param 1.
     */
    public void setOceanParam1(int value) {
        _oceanParam1 = value;
    }

    /**
     * Returns Ocean param 1.
     * @return Ocean param 1.
     */
    public int getOceanParam1() {
        return _oceanParam1;
    }

    /**
     * Sets Ocean param 2.
     * @param value Ocean param 2.
     */
    public void setOceanParam2(int value) {
        _oceanParam2 = value;
    }

    /**
     * Returns Ocean param 2.
     * @return Ocean param 2.
     */
    public int getOceanParam2() {
        return _oceanParam2;
    }


    /**
     * Returns current game name.
     * @return String with the game name.
     */
    public String getGameName() {
        return _gameName;
    }

    /**
     * Sets the game name.
     * @param gameName  The game name.
     */
    public void setGameName(String gameName) {
        _gameName = gameName;
    }

    /**
     * Returns Id of the generic banner ad image file.
     * @return Id of generic image.
     */
    public int getIdExternalFileImage() {
        return _idExternalFileImage;
    }

    /**
     * Sets Id of the generic banner ad image file.
     * @param idExternalFileImage The id.
     */
    public void setIdExternalFileImage(int idExternalFileImage) {
        _idExternalFileImage = idExternalFileImage;
    }

    /**
     * Returns Id of the banner ad image file.
     * @return Id of image.
     */
    public int getIdBannerAdFileImage() {
        return _idBannerAdFileImage;
    }

    /**
     * Sets Id of the banner ad image file.
     * @param idBannerAdFileImage   The id.
     */
    public void setIdBannerAdFileImage(int idBannerAdFileImage) {
        _idBannerAdFileImage = idBannerAdFileImage;
    }

    /**
     * Returns URL of the vendor page.
     * @return URL vendor page.
     */
    public String getUrlVendor() {
        return _urlVendor;
    }

    /**
     * Sets URL of the vendor page.
     * @param urlVendor The URL vendor page.
     */
    public void setUrlVendor(String urlVendor) {
        _urlVendor = urlVendor;
    }

    /**
     * Returns Inner Active campaign Id for this game.
     * @return Inner Active id content.
     */
    public String getInnerActiveIdContent() {
        return _innerActiveIdContent;
    }

    /**
     * Sets Inner Active campaign Id for this game.
     * @param value The Inner Active id content.
     */
    public void setInnerActiveIdContent(String value) {
        _innerActiveIdContent = value;
    }

    /**
     * Returns Inner Active distribution channel Id for this game.
     * @return Inner Active channel id.
     */
    public String getInnerActiveDistChannel() {
        return _innerActiveDistChannel;
    }

    /**
     * Sets Inner Active distribution channel Id for this game.
     * @param value The Inner Active channel id.
     */
    public void setInnerActiveDistChannel(String value) {
        _innerActiveDistChannel = value;
    }

    /**
     * Returns URL of the free version page.
     * @return URL free version page.
     */
    public String getUrlFreeVersion() {
        return _urlFreeVersion;
    }

    /**
     * Sets URL of the free version page.
     * @param value The URL free version page.
     */
    public void setUrlFreeVersion(String value) {
        _urlFreeVersion = value;
    }

    /**
     * Returns URL of the paid version page.
     * @return URL paid version page.
     */
    public String getUrlPaidVersion() {
        return _urlPaidVersion;
    }

    /**
     * Sets URL of the paid version page.
     * @param value The URL paid version page.
     */
    public void setUrlPaidVersion(String value) {
        _urlPaidVersion = value;
    }

    /**
     * Returns URL of the php to get a banner.
     * @return URL php.
     */
    public String getUrlPhp() {
        return _urlPhp;
    }

    /**
     * Sets URL of the php to get a banner.
     * @param value The URL php.
     */
    public void setUrlPhp(String value) {
        _urlPhp = value;
    }
}
