/*
 * Holds application-wide state as public static fields that any class in the package can read or
 * overwrite without an instance: integer feature values, file paths and names passed between
 * screens, ad and store identifier strings, share text, and three index-aligned arrays describing
 * a list of other apps. None of the fields is final, so a reader sees whatever the last writer
 * stored. Reference fields start as null and int fields as 0 unless they are initialised here, so
 * code that reads a path must run after the code that assigns it. GridAdapter reads appname1 by
 * row position to label its grid.
 */
package seltavel.videoaudioeditorpro;

/**
 * The shown code never creates an instance and every member is static, so the class serves only as
 * a shared namespace for these values.
 */
public class Glob {

	/**
	 * Twelve int values across these three lines, all starting at 1; because they are plain
	 * statics, a change made anywhere lasts for the rest of the process and every later reader
	 * sees it.
	 */
	public static int Slowvideo=1,FastVideo=1,rotatevideo=1,videomute=1;
	public static int mirrorvideo=1,convertaudio=1,videomerger=1,videotomp3=1;
	public static int videocutter=1,audiovideomixer=1,videocompressor=1,BitRate=1;
	
	/**
	 * These path and name strings stay null until some screen assigns them; readers must either
	 * check for null or be sure the assigning step ran first, since new File(null) throws
	 * NullPointerException.
	 */
	public static String videoname,albumname,converteraudiopath,compressaudiopath,cutaudiopath,mergeraudiopath,mainaudiopath,secondaudiopath;
	/**
	 * stopsongstop is set to 0 explicitly, while the other three ints get the same 0 from Java's
	 * default, so all four begin equal.
	 */
	public static int audiocutcompressconvertermerger,convertervideo,stopsongstop=0,totalsongnextprevise;
	
	
	/**
	 * Like the other String fields without an initialiser, imagepath reads as null until it is
	 * assigned.
	 */
	public static String imagepath;
	/**
	 * The video paths and outputfilename are separate from the audio paths above; each is null
	 * until some caller writes it.
	 */
	public static String	mainvideopath,secondvideopath,outputfilename;


	/**
	 * The interstitial and banner ad unit strings are mutable, so code that reassigns one changes
	 * the value that every later reader sees.
	 */
	public static String InterstitialAd = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String BannerAd = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * The account and application identifier strings sit beside the ad units and, like them, are
	 * not final.
	 */
	public static String Account_ID = "YOUR_ACCOUNT_ID";
	public static String Application_ID="YOUR_APPLICATION_ID";
	/**
	 * convertvideotomp3 has no initialiser and reads as null until it is set.
	 */
	public static	String convertvideotomp3;
	/**
	 * Although named packagename, this holds a full store listing URL rather than a bare package
	 * name, so it can be opened as a link as it stands.
	 */
	public static String packagename = "https://play.google.com/store/apps/details?id=seltavel.videoaudioeditorpro";
	/**
	 * The app's display name also appears as literal text inside sharestring below, so changing
	 * one does not update the other.
	 */
	public static String appname = "Video Audio Editor Pro";
	/**
	 * Two string literals are joined into one share message when the class is initialised.
	 */
	public static String sharestring = "Hey! Check Out Video Audio Editor Pro,"
			+ "Video Audio Editor Pro App is a easiest way to Edit Any Video & Audio Simply!!!";
	/**
	 * This is the store page that lists the publisher's apps, as opposed to the single-app link in
	 * packagename.
	 */
	public static String accountstring = "https://play.google.com/store/apps/developer?id=Example+Developer";


	/**
	 * Store links for 55 apps. This array, applogo1 and appname1 are parallel, so index i in each
	 * describes the same app (index 0 is the video cutter and compressor in all three). Adding,
	 * removing or reordering an entry in one array without the other two shifts every following
	 * row out of step.
	 */
	public static String[] appurl1 = {
		"https://play.google.com/store/apps/details?id=seltavel.videocuttercompressor",
		"https://play.google.com/store/apps/details?id=seltavel.audiocuttercompressor",
		"https://play.google.com/store/apps/details?id=seltavel.videocuttermerger",
		"https://play.google.com/store/apps/details?id=seltavel.audiocutterjoiner",
		"https://play.google.com/store/apps/details?id=seltavel.rainyphotoframe",
		"https://play.google.com/store/apps/details?id=seltavel.chaniyacholiphoto",
		"https://play.google.com/store/apps/details?id=seltavel.gujcalendarlatest",
		"https://play.google.com/store/apps/details?id=seltavel.bedroomdesign",
		"https://play.google.com/store/apps/details?id=seltavel.goodnightphotowishes",
		"https://play.google.com/store/apps/details?id=seltavel.loadswaminarayanphoto",
		"https://play.google.com/store/apps/details?id=seltavel.anniversarygreetingcardapp",
		"https://play.google.com/store/apps/details?id=seltavel.lovepicturesthought",
		"https://play.google.com/store/apps/details?id=seltavel.familyphotocollagemaker",
		"https://play.google.com/store/apps/details?id=seltavel.weddingdressdesign",
		"https://play.google.com/store/apps/details?id=seltavel.girlsfrockdesign",
		"https://play.google.com/store/apps/details?id=seltavel.latestkurtideign",
		"https://play.google.com/store/apps/details?id=seltavel.modernneckdeign",
		"https://play.google.com/store/apps/details?id=seltavel.latestdressdesign",
		"https://play.google.com/store/apps/details?id=seltavel.cricketphotosuit",
		"https://play.google.com/store/apps/details?id=seltavel.woomansalwarsuit",
		"https://play.google.com/store/apps/details?id=seltavel.hijabphotoframe",
		"https://play.google.com/store/apps/details?id=seltavel.mycakephotoframe",
		"https://play.google.com/store/apps/details?id=seltavel.godjesusphotoframe",
		"https://play.google.com/store/apps/details?id=seltavel.anniversarygreetingcard",
		"https://play.google.com/store/apps/details?id=seltavel.mynakeoncakephoto",
		"https://play.google.com/store/apps/details?id=seltavel.anniversaryphotocard",
		"https://play.google.com/store/apps/details?id=seltavel.yogatipscollection",
		"https://play.google.com/store/apps/details?id=seltavel.healthfitness",
		"https://play.google.com/store/apps/details?id=seltavel.mehandidesigncourse",
		"https://play.google.com/store/apps/details?id=seltavel.lalkitab",
		"https://play.google.com/store/apps/details?id=seltavel.bestkissingtips",
		"https://play.google.com/store/apps/details?id=seltavel.hairstylestips",
		"https://play.google.com/store/apps/details?id=seltavel.ghareluupacharhindi",
		"https://play.google.com/store/apps/details?id=seltavel.lovestatussms",
		"https://play.google.com/store/apps/details?id=seltavel.rtopreparation",
		"https://play.google.com/store/apps/details?id=seltavel.akbarbirbalinenglish",
		"https://play.google.com/store/apps/details?id=seltavel.babycaretips",
		"https://play.google.com/store/apps/details?id=seltavel.dadimakikahaniya",
		"https://play.google.com/store/apps/details?id=seltavel.hearttouchingstory",
		"https://play.google.com/store/apps/details?id=seltavel.chocolaterecipies",
		"https://play.google.com/store/apps/details?id=seltavel.bhojanguide",
		"https://play.google.com/store/apps/details?id=seltavel.petkamkarnekeupay",
		"https://play.google.com/store/apps/details?id=seltavel.adbhutrahasya",
		"https://play.google.com/store/apps/details?id=seltavel.hindikahaniyastory",
		"https://play.google.com/store/apps/details?id=seltavel.aapkaadhikar",
		"https://play.google.com/store/apps/details?id=seltavel.pregnancycare",
		"https://play.google.com/store/apps/details?id=seltavel.sapnokamatlabjane",
		"https://play.google.com/store/apps/details?id=seltavel.hindishayarighazal",
		"https://play.google.com/store/apps/details?id=seltavel.indianlaws",
		"https://play.google.com/store/apps/details?id=seltavel.naturalbeautytips",
		"https://play.google.com/store/apps/details?id=seltavel.ladkikaisepataye",
		"https://play.google.com/store/apps/details?id=seltavel.suhagratkaisemanaye",
		"https://play.google.com/store/apps/details?id=seltavel.bhabhikaisepataye",
		"https://play.google.com/store/apps/details?id=seltavel.guptrog",
		"https://play.google.com/store/apps/details?id=seltavel.girlFriendkaisebanaye" };


	/**
	 * Logo image URLs in the same order as appurl1, with 55 entries; a GridAdapter given this
	 * array as its image list loads entry i into row i. Indices 10 and 23 point at the same
	 * anniversary greeting card logo, matching the two anniversary greeting card entries in
	 * appurl1.
	 */
	public static String[] applogo1 = { "https://dl.dropboxusercontent.com/s/gl74v3afm72f2pd/logo_videocuttercompressor.png?dl=0","https://dl.dropboxusercontent.com/s/dukqrb6lmaen75a/logo_audiocuttercompressor.png?dl=0",
		"https://dl.dropboxusercontent.com/s/92zq0mgbmh5od1h/logo_videocuttermerger.png?dl=0","https://dl.dropboxusercontent.com/s/7el2418h1i7swh7/logo_audiocutterjoiner.png?dl=0",
		"https://dl.dropboxusercontent.com/s/anap26k6n3moxzo/logo_rainyphotoframe.png?dl=0","https://dl.dropboxusercontent.com/s/a519jq4q57w44xo/logo_choliphoto.png?dl=0",
		"https://dl.dropboxusercontent.com/s/wb4beusrtdun8py/logo_calendarphoto.png?dl=0","https://dl.dropboxusercontent.com/s/fek9061z4gx9k3t/logo_bedroomphoto.png?dl=0",
		"https://dl.dropboxusercontent.com/s/p9npbux2e5qv8sb/logo_goodnight.png?dl=0","https://dl.dropboxusercontent.com/s/viz0qk3it4nkpi9/logo_loadswamiphoto.png?dl=0",
		"https://dl.dropboxusercontent.com/s/mc7rydep1wnlx42/logo_anniversarygreetingcard.png?dl=0","https://dl.dropboxusercontent.com/s/0odvr3z6ofca5oi/logo_lovepictures.png?dl=0",
		"https://dl.dropboxusercontent.com/s/l2b7t3s1kv04s6k/logo_couplephotocollage.png?dl=0","https://dl.dropboxusercontent.com/s/cqv647vyorx1akr/logo_weddingdressdesign.png?dl=0",
		"https://dl.dropboxusercontent.com/s/oidofcengo8robw/logo_girlsfrickdesign.png?dl=0","https://dl.dropboxusercontent.com/s/cxwxwu81t7vvsp9/logo_latestkurtidesign.png?dl=0",
		"https://dl.dropboxusercontent.com/s/je0akrivi40v9e5/logo_neckdesign.png?dl=0","https://dl.dropboxusercontent.com/s/l47dm71pqvpt0vt/logo_dressdesign.png?dl=0",
		"https://dl.dropboxusercontent.com/s/zhm89xhecphk26r/cricketphotosuit.png?dl=0","https://dl.dropboxusercontent.com/s/glnvccnchf55lkn/logo_woomansalwar.png?dl=0",
		"https://dl.dropboxusercontent.com/s/2qjhh3di6ql4z5f/logo_hijabphoto.png?dl=0","https://dl.dropboxusercontent.com/s/82oc9kadpq24nu5/logo_cakephotoframe.png?dl=0",
		"https://dl.dropboxusercontent.com/s/6haalbv5v12giy9/logo_loadjesusphoto.png?dl=0","https://dl.dropboxusercontent.com/s/mc7rydep1wnlx42/logo_anniversarygreetingcard.png?dl=0",
		"https://dl.dropboxusercontent.com/s/o0g463c9c9lxk0w/logo_happybirthdayphotocard.png?dl=0","https://dl.dropboxusercontent.com/s/3q32xbj3h1xwov5/logo_anniversaryphoto.png?dl=0",
		"https://dl.dropboxusercontent.com/s/zx9p6l7bqlyjsqp/logo_yogatips.png?dl=0","https://dl.dropboxusercontent.com/s/v5ag4mxhbs9997f/logo_healthtips.png?dl=0",
		"https://dl.dropboxusercontent.com/s/rcdsd0tuuwiwdl6/logo_mehandidesigncourse.png?dl=0","https://dl.dropboxusercontent.com/s/dcneevcdpik7rgo/logo_lalkitab.png?dl=0",
		"https://dl.dropboxusercontent.com/s/0pic3v960a7f5ch/logo_bestkisstips.png?dl=0","https://dl.dropboxusercontent.com/s/pydi3i6gq2nle53/logo_hairstylestips.png?dl=0",
		"https://dl.dropboxusercontent.com/s/pbuqxjpf4qdppsj/logo_gharelupchar.png?dl=0","https://dl.dropboxusercontent.com/s/sjstqatfeagcroq/logo_lovestatus.png?dl=0",
		"https://dl.dropboxusercontent.com/s/djfiskc3lrkju4x/logo_rtoexam.png?dl=0","https://dl.dropboxusercontent.com/s/3vloqfgylwcgc36/logo_akbarbiralkikhaniya.png?dl=0",
		"https://dl.dropboxusercontent.com/s/idd83klkx58zx3d/logo_bebycare.png?dl=0","https://dl.dropboxusercontent.com/s/nl9ute58dkmj2tm/logo_dadimakikhaniya.png?dl=0",
		"https://dl.dropboxusercontent.com/s/jhpnjkwtmw8cnv1/logo_hearttouching.png?dl=0","https://dl.dropboxusercontent.com/s/7aw2qggooy44r60/logo_chocolate.png?dl=0",
		"https://dl.dropboxusercontent.com/s/org6epi58dgegos/logo_bhijanguide.png?dl=0","https://dl.dropboxusercontent.com/s/8o84wiazrfq094e/logo_petkamkarnekeupay.png?dl=0",
		"https://dl.dropboxusercontent.com/s/1fryt6jkpaslgzl/logo_adbhit.png?dl=0","https://dl.dropboxusercontent.com/s/6asmdv2iptimd59/logo_hindi_kahani.png?dl=0",
		"https://dl.dropboxusercontent.com/s/v73ehucmhdmau3o/logo_apkaadhikar.png?dl=0","https://dl.dropboxusercontent.com/s/b4d5q7ogc6ckgsg/logo_pregnancycare.png?dl=0",
		"https://dl.dropboxusercontent.com/s/e62kxawvqvw83hj/logo_sapnokamatlabjane.png?dl=0","https://dl.dropboxusercontent.com/s/m2kwl1nw4qdmeql/logo_hindishayari.png?dl=0",
		"https://dl.dropboxusercontent.com/s/wtx4m2h120xf271/logo_indianlaw.png?dl=0","https://dl.dropboxusercontent.com/s/kwp2owjuddh23fm/logo_naturalbueaty.png?dl=0",
		"https://dl.dropboxusercontent.com/s/o94x9tsvxctfp8r/logo_ladkikaisepataye.png?dl=0","https://dl.dropboxusercontent.com/s/84bg5x6yvy9odt8/logo_suhagratkaisemanaye.png?dl=0",
		"https://dl.dropboxusercontent.com/s/7fyy9a60vij9aut/logo_bhabhikaisepataye.png?dl=0","https://dl.dropboxusercontent.com/s/y28362hclc6nlr3/logo_guptrog.png?dl=0",
		"https://dl.dropboxusercontent.com/s/yipfbofwftv704x/logo_girlFriendkaisebanaye.png?dl=0" };


	/**
	 * Display titles for the same 55 apps, in appurl1 order. GridAdapter reads this array directly
	 * by row position, whatever name array it was built with, so a row past the end of this array
	 * gets no title. "Anniversary Greeting Card" appears at both index 10 and index 23, so titles
	 * are not unique keys.
	 */
	public static String[] appname1 = { "Video Cutter : Compressor","Audio Cutter : Compressor",
		"Video Cutter : Joiner","Audio Cutter : Joiner","Rainy Photo Frame","Chaniya Choli Design Photo",
		"Guajrati Calendar 2016","Bedroom Design Photo","Good Night Pictures","Load Swaminarayan Photo",
		"Anniversary Greeting Card","Love Pictures","Couple Photo Collage","Wedding Dress Design 2016",
		"Girls Frock Design","Kurti Design 2016","Kurti Neck Design 2016","Latest Dress Design 2016",
		"Cricket Photo Suit","Wooman Salwar Suit","Hijab Photo Frame","Cake Photo Frame","God Jesus Photo Frame",
		"Anniversary Greeting Card","My Name On Birthday Card","Anniversary Photo Frame","Yoga Tips",
		"Health Tips","Mahendi Course","Lal Kitab","Best Kissing Tips","Hair Style Tips","Gharelu Upchar",
		"Love Status","RTO Exam","Akbar Birbal Ki Story","Baby Care","dadima Ki Kahaniya","Heart Touching Story",
		"Chocolate Recipe","Bhojan Guide","Pet Kam Karne ke Upay","Adbhut Rahshya","Anokhi Kahaniya",
		"Apka Adhikar","Pregnancy Care","Sapnoki batain jane","Hindi Shayari 2016","Indian Law","Natural Beauty Tips",
		"Ladki kese Pateye","Suhagrat kese Manaye","Bhabhi Kese Pateye","Gupt Rog","GirlFriends kese Banaye" };
	

}
