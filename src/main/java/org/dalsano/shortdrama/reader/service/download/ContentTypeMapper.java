/*
 * Maps a MIME content type string to a file extension that starts with a dot, for naming
 * downloaded files. A static initializer fills one shared HashMap once, when the class is first
 * used, and getType only reads it after that. The map is keyed by content type, so each later put
 * for a type already present replaces the earlier value, and only the last extension listed for a
 * type is ever returned. Several types can still share one extension, because values do not have
 * to be unique.
 */
package org.dalsano.shortdrama.reader.service.download;

import java.util.HashMap;
import java.util.Map;

/**
 * All state and behavior are static, so callers use the class directly and never need an instance.
 */
public class ContentTypeMapper {
    /**
     * Keys are content types and values are extensions. The field is public and final, so the
     * reference cannot be replaced, but any code can still add or change entries. Lookups use
     * String equality, so a key matches only when the whole string is identical, including letter
     * case and any parameters such as "; charset=utf-8".
     */
    public static final Map<String, String> contentMaps = new HashMap<String, String>();

    static {
        // The JVM runs this block once, under its class initialization lock, before getType can
        // first execute, so a caller never sees a partly filled map. Every value written here
        // starts with a dot, so a result can be appended straight to a base file name.
        contentMaps.put(".application/octet-stream", ".bin");
        contentMaps.put("application/x-001", ".001");
        contentMaps.put("application/x-301", ".301");
        contentMaps.put("text/h323", ".323");
        contentMaps.put("application/x-906", ".906");
        contentMaps.put("drawing/907", ".907");
        contentMaps.put("application/x-a11", ".a11");
        contentMaps.put("audio/x-mei-aac", ".acp");
        contentMaps.put("application/postscript", ".ai");
        // "audio/aiff" is put three times and each put replaces the value, so after the third put
        // the entry holds ".aiff" and ".aif" is never returned.
        contentMaps.put("audio/aiff", ".aif");
        contentMaps.put("audio/aiff", ".aifc");
        contentMaps.put("audio/aiff", ".aiff");
        contentMaps.put("application/x-anv", ".anv");
        contentMaps.put("text/asa", ".asa");
        // "video/x-ms-asf" is put again two entries below, and that second put wins, so lookups
        // return ".asx".
        contentMaps.put("video/x-ms-asf", ".asf");
        contentMaps.put("text/asp", ".asp");
        contentMaps.put("video/x-ms-asf", ".asx");
        contentMaps.put("audio/basic", ".au");
        contentMaps.put("video/avi", ".avi");
        contentMaps.put("application/vnd.adobe.workflow", ".awf");
        // "text/xml" is put many more times further down. The last of those puts, ".xslt" near the
        // end of the block, is the value lookups see, so ".biz" here is overwritten.
        contentMaps.put("text/xml", ".biz");
        contentMaps.put("application/x-bmp", ".bmp");
        contentMaps.put("application/x-bot", ".bot");
        contentMaps.put("application/x-c4t", ".c4t");
        contentMaps.put("application/x-c90", ".c90");
        contentMaps.put("application/x-cals", ".cal");
        contentMaps.put("application/vnd.ms-pki.seccat", ".cat");
        contentMaps.put("application/x-netcdf", ".cdf");
        contentMaps.put("application/x-cdr", ".cdr");
        contentMaps.put("application/x-cel", ".cel");
        // The three puts for "application/x-x509-ca-cert" end with ".der", which is what getType
        // returns for that type.
        contentMaps.put("application/x-x509-ca-cert", ".cer");
        contentMaps.put("application/x-g4", ".cg4");
        contentMaps.put("application/x-cgm", ".cgm");
        contentMaps.put("application/x-cit", ".cit");
        contentMaps.put("java/*", ".class");
        contentMaps.put("text/xml", ".cml");
        contentMaps.put("application/x-cmp", ".cmp");
        contentMaps.put("application/x-cmx", ".cmx");
        contentMaps.put("application/x-cot", ".cot");
        contentMaps.put("application/pkix-crl", ".crl");
        contentMaps.put("application/x-x509-ca-cert", ".crt");
        contentMaps.put("application/x-csi", ".csi");
        contentMaps.put("text/css", ".css");
        contentMaps.put("application/x-cut", ".cut");
        contentMaps.put("application/x-dbf", ".dbf");
        contentMaps.put("application/x-dbm", ".dbm");
        contentMaps.put("application/x-dbx", ".dbx");
        contentMaps.put("text/xml", ".dcd");
        contentMaps.put("application/x-dcx", ".dcx");
        contentMaps.put("application/x-x509-ca-cert", ".der");
        contentMaps.put("application/x-dgn", ".dgn");
        contentMaps.put("application/x-dib", ".dib");
        // A later put changes "application/x-msdownload" from ".dll" to ".exe".
        contentMaps.put("application/x-msdownload", ".dll");
        contentMaps.put("application/msword", ".doc");
        contentMaps.put("application/msword", ".dot");
        contentMaps.put("application/x-drw", ".drw");
        contentMaps.put("text/xml", ".dtd");
        // Two keys map to ".dwf", which is allowed because values may repeat. A lookup has to use
        // the same capital letter to hit this entry, and "application/x-dwf" on the next line is a
        // separate key.
        contentMaps.put("Model/vnd.dwf", ".dwf");
        contentMaps.put("application/x-dwf", ".dwf");
        contentMaps.put("application/x-dwg", ".dwg");
        contentMaps.put("application/x-dxb", ".dxb");
        contentMaps.put("application/x-dxf", ".dxf");
        contentMaps.put("application/vnd.adobe.edn", ".edn");
        contentMaps.put("application/x-emf", ".emf");
        contentMaps.put("message/rfc822", ".eml");
        contentMaps.put("text/xml", ".ent");
        contentMaps.put("application/x-epi", ".epi");
        // "application/x-ps" is put again later with ".ps", which replaces ".eps".
        // "application/postscript" likewise moves from ".ai" to ".eps" and then to ".ps".
        contentMaps.put("application/x-ps", ".eps");
        contentMaps.put("application/postscript", ".eps");
        contentMaps.put("application/x-ebx", ".etd");
        contentMaps.put("application/x-msdownload", ".exe");
        contentMaps.put("image/fax", ".fax");
        contentMaps.put("application/vnd.fdf", ".fdf");
        contentMaps.put("application/fractals", ".fif");
        contentMaps.put("text/xml", ".fo");
        contentMaps.put("application/x-frm", ".frm");
        contentMaps.put("application/x-g4", ".g4");
        contentMaps.put("application/x-gbr", ".gbr");
        contentMaps.put("application/x-", ".");
        contentMaps.put("image/gif", ".gif");
        contentMaps.put("application/x-gl2", ".gl2");
        contentMaps.put("application/x-gp4", ".gp4");
        contentMaps.put("application/x-hgl", ".hgl");
        contentMaps.put("application/x-hmr", ".hmr");
        contentMaps.put("application/x-hpgl", ".hpg");
        contentMaps.put("application/x-hpl", ".hpl");
        contentMaps.put("application/mac-binhex40", ".hqx");
        contentMaps.put("application/x-hrf", ".hrf");
        contentMaps.put("application/hta", ".hta");
        contentMaps.put("text/x-component", ".htc");
        // "text/html" gets several puts across the block, and the final one maps it to ".xhtml",
        // so a lookup never returns ".htm" or ".html".
        contentMaps.put("text/html", ".htm");
        contentMaps.put("text/html", ".html");
        contentMaps.put("text/webviewhtml", ".htt");

        contentMaps.put("image/webp", ".webp");
        contentMaps.put("text/html", ".htx");
        contentMaps.put("application/x-icb", ".icb");
        // Two different keys map to ".ico", so either content type gives the same extension.
        contentMaps.put("image/x-icon", ".ico");
        contentMaps.put("application/x-ico", ".ico");
        contentMaps.put("application/x-iff", ".iff");
        contentMaps.put("application/x-g4", ".ig4");
        contentMaps.put("application/x-igs", ".igs");
        contentMaps.put("application/x-iphone", ".iii");
        contentMaps.put("application/x-img", ".img");
        contentMaps.put("application/x-internet-signup", ".ins");
        contentMaps.put("application/x-internet-signup", ".isp");
        contentMaps.put("video/x-ivf", ".IVF");
        contentMaps.put("java/*", ".java");
        // The four puts for "image/jpeg" end with ".jpg", so that is the extension a JPEG download
        // receives. "application/x-jpe" and "application/x-jpg" are separate entries and keep
        // their own values.
        contentMaps.put("image/jpeg", ".jfif");
        contentMaps.put("image/jpeg", ".jpe");
        contentMaps.put("application/x-jpe", ".jpe");
        contentMaps.put("image/jpeg", ".jpeg");
        contentMaps.put("image/jpeg", ".jpg");
        contentMaps.put("application/x-jpg", ".jpg");
        contentMaps.put("application/x-javascript", ".js");
        contentMaps.put("text/html", ".jsp");
        contentMaps.put("audio/x-liquid-file", ".la1");
        contentMaps.put("application/x-laplayer-reg", ".lar");
        contentMaps.put("application/x-latex", ".latex");
        contentMaps.put("audio/x-liquid-secure", ".lavs");
        contentMaps.put("application/x-lbm", ".lbm");
        contentMaps.put("audio/x-la-lms", ".lmsff");
        contentMaps.put("application/x-javascript", ".ls");
        contentMaps.put("application/x-ltr", ".ltr");
        // "video/x-mpeg" ends at ".mps" after four puts spread through this section.
        contentMaps.put("video/x-mpeg", ".m1v");
        contentMaps.put("video/x-mpeg", ".m2v");
        contentMaps.put("audio/mpegurl", ".m3u");
        // "video/mpeg4" is put again below with ".mp4", which replaces ".m4e".
        contentMaps.put("video/mpeg4", ".m4e");
        contentMaps.put("application/x-mac", ".mac");
        contentMaps.put("application/x-troff-man", ".man");
        contentMaps.put("text/xml", ".math");
        contentMaps.put("application/msaccess", ".mdb");
        contentMaps.put("application/x-mdb", ".mdb");
        contentMaps.put("application/x-shockwave-flash", ".mfp");
        // "message/rfc822" ends at ".nws", the last of its four puts.
        contentMaps.put("message/rfc822", ".mht");
        contentMaps.put("message/rfc822", ".mhtml");
        contentMaps.put("application/x-mi", ".mi");
        contentMaps.put("audio/mid", ".mid");
        contentMaps.put("audio/mid", ".midi");
        contentMaps.put("application/x-mil", ".mil");
        contentMaps.put("text/xml", ".mml");
        contentMaps.put("audio/x-musicnet-downloadFromDownloadService", ".mnd");
        contentMaps.put("audio/x-musicnet-stream", ".mns");
        contentMaps.put("application/x-javascript", ".mocha");
        contentMaps.put("video/x-sgi-movie", ".movie");
        contentMaps.put("audio/mp1", ".mp1");
        contentMaps.put("audio/mp2", ".mp2");
        contentMaps.put("video/mpeg", ".mp2v");
        contentMaps.put("audio/mp3", ".mp3");
        contentMaps.put("video/mpeg4", ".mp4");

        // "video/mp4" is a different key from "video/mpeg4", so both content types resolve to
        // ".mp4".
        contentMaps.put("video/mp4", ".mp4");
        contentMaps.put("video/x-mpg", ".mpa");
        // The five puts for "application/vnd.ms-project" end with ".mpx".
        contentMaps.put("application/vnd.ms-project", ".mpd");
        contentMaps.put("video/x-mpeg", ".mpe");
        contentMaps.put("video/mpg", ".mpeg");
        contentMaps.put("audio/rn-mpeg", ".mpga");
        contentMaps.put("application/vnd.ms-project", ".mpp");
        contentMaps.put("video/x-mpeg", ".mps");
        contentMaps.put("application/vnd.ms-project", ".mpt");
        contentMaps.put("video/mpg", ".mpv");
        contentMaps.put("video/mpeg", ".mpv2");
        contentMaps.put("application/vnd.ms-project", ".mpw");
        contentMaps.put("application/vnd.ms-project", ".mpx");
        contentMaps.put("text/xml", ".mtx");
        contentMaps.put("application/x-mmxp", ".mxp");
        contentMaps.put("image/pnetvue", ".net");
        contentMaps.put("application/x-nrf", ".nrf");
        contentMaps.put("message/rfc822", ".nws");
        contentMaps.put("text/x-ms-odc", ".odc");
        contentMaps.put("application/x-out", ".out");
        contentMaps.put("application/pkcs10", ".p10");
        contentMaps.put("application/x-pkcs12", ".p12");
        contentMaps.put("application/x-pkcs7-certificates", ".p7b");
        contentMaps.put("application/pkcs7-mime", ".p7c");
        contentMaps.put("application/pkcs7-mime", ".p7m");
        contentMaps.put("application/x-pkcs7-certreqresp", ".p7r");
        contentMaps.put("application/pkcs7-signature", ".p7s");
        contentMaps.put("application/x-pc5", ".pc5");
        contentMaps.put("application/x-pci", ".pci");
        contentMaps.put("application/x-pcl", ".pcl");
        contentMaps.put("application/x-pcx", ".pcx");
        // Putting the same key and value twice leaves the map unchanged, and the entry still reads
        // ".pdf".
        contentMaps.put("application/pdf", ".pdf");
        contentMaps.put("application/pdf", ".pdf");
        contentMaps.put("application/vnd.adobe.pdx", ".pdx");
        contentMaps.put("application/x-pkcs12", ".pfx");
        contentMaps.put("application/x-pgl", ".pgl");
        contentMaps.put("application/x-pic", ".pic");
        contentMaps.put("application/vnd.ms-pki.pko", ".pko");
        contentMaps.put("application/x-perl", ".pl");
        contentMaps.put("text/html", ".plg");
        contentMaps.put("audio/scpls", ".pls");
        contentMaps.put("application/x-plt", ".plt");

        // "image/png" and "application/x-png" are distinct keys, and both give ".png".
        contentMaps.put("image/png", ".png");
        contentMaps.put("application/x-png", ".png");
        // "application/vnd.ms-powerpoint" is replaced on each of its puts and ends at ".pwz"
        // further down.
        contentMaps.put("application/vnd.ms-powerpoint", ".pot");
        contentMaps.put("application/vnd.ms-powerpoint", ".ppa");
        contentMaps.put("application/x-ppm", ".ppm");
        contentMaps.put("application/vnd.ms-powerpoint", ".pps");
        contentMaps.put("application/vnd.ms-powerpoint", ".ppt");

        contentMaps.put("application/x-ppt", ".ppt");
        contentMaps.put("application/x-pr", ".pr");
        contentMaps.put("application/pics-rules", ".prf");
        contentMaps.put("application/x-prn", ".prn");
        contentMaps.put("application/x-prt", ".prt");
        contentMaps.put("application/x-ps", ".ps");
        contentMaps.put("application/postscript", ".ps");
        contentMaps.put("application/x-ptn", ".ptn");
        contentMaps.put("application/vnd.ms-powerpoint", ".pwz");
        contentMaps.put("text/vnd.rn-realtext3d", ".r3t");

        contentMaps.put("audio/vnd.rn-realaudio", ".ra");
        contentMaps.put("audio/x-pn-realaudio", ".ram");
        contentMaps.put("application/x-ras", ".ras");
        contentMaps.put("application/rat-file", ".rat");
        contentMaps.put("text/xml", ".rdf");
        contentMaps.put("application/vnd.rn-recording", ".rec");
        contentMaps.put("application/x-red", ".red");
        contentMaps.put("application/x-rgb", ".rgb");
        contentMaps.put("application/vnd.rn-realsystem-rjs", ".rjs");
        contentMaps.put("application/vnd.rn-realsystem-rjt", ".rjt");
        contentMaps.put("application/x-rlc", ".rlc");
        contentMaps.put("application/x-rle", ".rle");
        contentMaps.put("application/vnd.rn-realmedia", ".rm");
        contentMaps.put("application/vnd.adobe.rmf", ".rmf");
        contentMaps.put("audio/mid", ".rmi");
        contentMaps.put("application/vnd.rn-realsystem-rmj", ".rmj");
        contentMaps.put("audio/x-pn-realaudio", ".rmm");
        contentMaps.put("application/vnd.rn-rn_music_package", ".rmp");
        contentMaps.put("application/vnd.rn-realmedia-secure", ".rms");
        contentMaps.put("application/vnd.rn-realmedia-vbr", ".rmvb");
        contentMaps.put("application/vnd.rn-realsystem-rmx", ".rmx");
        contentMaps.put("application/vnd.rn-realplayer", ".rnx");
        contentMaps.put("image/vnd.rn-realpix", ".rp");
        contentMaps.put("audio/x-pn-realaudio-plugin", ".rpm");
        contentMaps.put("application/vnd.rn-rsml", ".rsml");
        contentMaps.put("text/vnd.rn-realtext", ".rt");
        contentMaps.put("application/msword", ".rtf");
        contentMaps.put("application/x-rtf", ".rtf");
        contentMaps.put("video/vnd.rn-realvideo", ".rv");
        contentMaps.put("application/x-sam", ".sam");
        contentMaps.put("application/x-sat", ".sat");
        contentMaps.put("application/sdp", ".sdp");
        contentMaps.put("application/x-sdw", ".sdw");
        contentMaps.put("application/x-stuffit", ".sit");
        contentMaps.put("application/x-slb", ".slb");
        contentMaps.put("application/x-sld", ".sld");
        contentMaps.put("drawing/x-slk", ".slk");
        contentMaps.put("application/smil", ".smi");
        contentMaps.put("application/smil", ".smil");
        contentMaps.put("application/x-smk", ".smk");
        // This second put for "audio/basic" replaces ".au" with ".snd".
        contentMaps.put("audio/basic", ".snd");
        // "text/plain" is put three times, and the last value, ".txt", is what lookups return.
        contentMaps.put("text/plain", ".sol");
        contentMaps.put("text/plain", ".sor");
        contentMaps.put("application/x-pkcs7-certificates", ".spc");
        contentMaps.put("application/futuresplash", ".spl");
        contentMaps.put("text/xml", ".spp");
        contentMaps.put("application/streamingmedia", ".ssm");
        contentMaps.put("application/vnd.ms-pki.certstore", ".sst");
        contentMaps.put("application/vnd.ms-pki.stl", ".stl");
        contentMaps.put("text/html", ".stm");
        contentMaps.put("application/x-sty", ".sty");
        contentMaps.put("text/xml", ".svg");
        contentMaps.put("application/x-shockwave-flash", ".swf");
        contentMaps.put("application/x-tdf", ".tdf");
        contentMaps.put("application/x-tg4", ".tg4");
        contentMaps.put("application/x-tga", ".tga");
        // "image/tiff" moves from ".tif" to ".tiff" two entries down.
        contentMaps.put("image/tiff", ".tif");
        contentMaps.put("application/x-tif", ".tif");
        contentMaps.put("image/tiff", ".tiff");
        contentMaps.put("text/xml", ".tld");
        contentMaps.put("drawing/x-top", ".top");
        contentMaps.put("application/x-bittorrent", ".torrent");
        contentMaps.put("text/xml", ".tsd");
        contentMaps.put("text/plain", ".txt");
        contentMaps.put("application/x-icq", ".uin");
        contentMaps.put("text/iuls", ".uls");
        contentMaps.put("text/x-vcard", ".vcf");
        contentMaps.put("application/x-vda", ".vda");
        contentMaps.put("application/vnd.visio", ".vdx");
        contentMaps.put("text/xml", ".vml");
        contentMaps.put("application/x-vpeg005", ".vpg");
        // "application/vnd.visio" is overwritten by each of its seven puts and ends at ".vtx".
        contentMaps.put("application/vnd.visio", ".vsd");
        contentMaps.put("application/x-vsd", ".vsd");
        contentMaps.put("application/vnd.visio", ".vss");
        contentMaps.put("application/vnd.visio", ".vst");
        contentMaps.put("application/x-vst", ".vst");
        contentMaps.put("application/vnd.visio", ".vsw");
        contentMaps.put("application/vnd.visio", ".vsx");
        contentMaps.put("application/vnd.visio", ".vtx");
        contentMaps.put("text/xml", ".vxml");
        contentMaps.put("audio/wav", ".wav");
        contentMaps.put("audio/x-ms-wax", ".wax");
        contentMaps.put("application/x-wb1", ".wb1");
        contentMaps.put("application/x-wb2", ".wb2");
        contentMaps.put("application/x-wb3", ".wb3");
        contentMaps.put("image/vnd.wap.wbmp", ".wbmp");
        contentMaps.put("application/msword", ".wiz");
        contentMaps.put("application/x-wk3", ".wk3");
        contentMaps.put("application/x-wk4", ".wk4");
        contentMaps.put("application/x-wkq", ".wkq");
        contentMaps.put("application/x-wks", ".wks");
        contentMaps.put("video/x-ms-wm", ".wm");
        contentMaps.put("audio/x-ms-wma", ".wma");
        contentMaps.put("application/x-ms-wmd", ".wmd");
        contentMaps.put("application/x-wmf", ".wmf");
        contentMaps.put("text/vnd.wap.wml", ".wml");
        contentMaps.put("video/x-ms-wmv", ".wmv");
        contentMaps.put("video/x-ms-wmx", ".wmx");
        contentMaps.put("application/x-ms-wmz", ".wmz");
        contentMaps.put("application/x-wp6", ".wp6");
        contentMaps.put("application/x-wpd", ".wpd");
        contentMaps.put("application/x-wpg", ".wpg");
        contentMaps.put("application/vnd.ms-wpl", ".wpl");
        contentMaps.put("application/x-wq1", ".wq1");
        contentMaps.put("application/x-wr1", ".wr1");
        contentMaps.put("application/x-wri", ".wri");
        contentMaps.put("application/x-wrk", ".wrk");
        contentMaps.put("application/x-ws", ".ws");
        contentMaps.put("application/x-ws", ".ws2");
        contentMaps.put("text/scriptlet", ".wsc");
        contentMaps.put("text/xml", ".wsdl");
        contentMaps.put("video/x-ms-wvx", ".wvx");
        contentMaps.put("application/vnd.adobe.xdp", ".xdp");
        contentMaps.put("text/xml", ".xdr");
        contentMaps.put("application/vnd.adobe.xfd", ".xfd");
        contentMaps.put("application/vnd.adobe.xfdf", ".xfdf");
        contentMaps.put("text/html", ".xhtml");
        contentMaps.put("application/vnd.ms-excel", ".xls");
        contentMaps.put("application/x-xls", ".xls");
        contentMaps.put("application/x-xlw", ".xlw");
        contentMaps.put("text/xml", ".xml");
        contentMaps.put("audio/scpls", ".xpl");
        contentMaps.put("text/xml", ".xq");
        contentMaps.put("text/xml", ".xql");
        contentMaps.put("text/xml", ".xquery");
        contentMaps.put("text/xml", ".xsd");
        contentMaps.put("text/xml", ".xsl");
        // This is the last put for "text/xml", so any lookup of that exact type returns ".xslt".
        contentMaps.put("text/xml", ".xslt");
        contentMaps.put("application/x-xwd", ".xwd");
        contentMaps.put("application/x-x_b", ".x_b");
        // The next put replaces ".sis", so "application/vnd.symbian.install" resolves to ".sisx".
        contentMaps.put("application/vnd.symbian.install", ".sis");
        contentMaps.put("application/vnd.symbian.install", ".sisx");
        contentMaps.put("application/x-x_t", ".x_t");
        contentMaps.put("application/vnd.iphone", ".ipa");
        contentMaps.put("application/vnd.android.package-archive", ".apk");
        contentMaps.put("application/x-silverlight-app", ".xap");
    }


    /**
     * Returns the extension for an exact content type, or null when the argument is null or has no
     * entry, so callers must handle null. For example, "image/jpeg" gives ".jpg" and "text/plain"
     * gives ".txt". "image/jpeg; charset=binary" gives null, because the whole string is the key.
     */
    public static String getType(String type) {
        // Returning early on null skips taking the lock. No null key is ever put, so the map would
        // return null for it anyway.
        if (type == null)
            return null;
        // The read locks the map object itself, so it cannot interleave with a writer that
        // synchronizes on the same public map. A HashMap read during an unsynchronized change can
        // see inconsistent internal state.
        synchronized (contentMaps) {
            return contentMaps.get(type);
        }
    }

}
