/*
 * Holds the tutorial step texts as static string arrays, one string per step, grouped by tutorial
 * number and language. A screen points currentLangue at one array and reads the steps from it.
 * Every array here is public, static and mutable, so all screens in the process share them. Within
 * one tutorial the three language arrays have the same length: three steps for tutorials 1 and 2,
 * two for 4 and 5.
 */
package com.com.color.launcher.packagenew;

/**
 * Tutorial texts, one per tutorial picture, in English, Hindi and Vietnamese. The number after a
 * list name is the tutorial it belongs to. currentLangue holds the list a screen is showing.
 */
public class DataToturialLangeous {
    /**
     * Null until a screen assigns it, so reading it before then throws a NullPointerException.
     */
    public static String[] currentLangue;

    // How to set the launcher.
    public static String[] listEnglish1 = new String[]{
            "1. Open the app and tap \"Set as default\".",
            "2. Choose this launcher as your Home app.",
            "3. Tap \"Always\" to confirm."};
    /**
     * Same order as listEnglish1, so step i matches across languages.
     */
    public static String[] listHidi1 = new String[]{
            "1. ऐप खोलें और \"डिफ़ॉल्ट के रूप में सेट करें\" पर टैप करें।",
            "2. इस लॉन्चर को अपने होम ऐप के रूप में चुनें।",
            "3. पुष्टि करने के लिए \"हमेशा\" पर टैप करें।"};
    /**
     * Capitalisation differs between lists (listvietnam1, listVietNam2, listVietnam5); callers
     * must use each exact name.
     */
    public static String[] listvietnam1 = new String[]{
            "1. Mở ứng dụng và chạm vào \"Đặt làm mặc định\".",
            "2. Chọn launcher này làm ứng dụng màn hình chính.",
            "3. Chạm vào \"Luôn luôn\" để xác nhận."};

    // How to turn off the launcher.
    public static String[] listEnglish2 = new String[]{
            "1. Open your phone's Settings, then Apps and Default apps.",
            "2. Tap Home app.",
            "3. Choose another launcher as your Home app."};
    /**
     * Index-aligned with listEnglish2.
     */
    public static String[] listHidi2 = new String[]{
            "1. फ़ोन की सेटिंग्स खोलें, फिर ऐप्स और डिफ़ॉल्ट ऐप्स पर जाएँ।",
            "2. होम ऐप पर टैप करें।",
            "3. होम ऐप के रूप में कोई दूसरा लॉन्चर चुनें।"};
    /**
     * Index-aligned with listEnglish2.
     */
    public static String[] listVietNam2 = new String[]{
            "1. Mở Cài đặt của điện thoại, rồi vào Ứng dụng và Ứng dụng mặc định.",
            "2. Chạm vào Ứng dụng màn hình chính.",
            "3. Chọn một launcher khác làm ứng dụng màn hình chính."};

    // How to play the classic snake game.
    public static String[] listEnglish4 = new String[]{
            "1. Open Snake from the launcher's games.",
            "2. Steer with the keys 2, 4, 6, 8 or the arrow keys. Eat food to grow, and do not hit the edge or yourself."};
    /**
     * Two steps, matching listEnglish4.
     */
    public static String[] listHidi4 = new String[]{
            "1. लॉन्चर के गेम्स में से स्नेक खोलें।",
            "2. कुंजी 2, 4, 6, 8 या तीर कुंजियों से साँप को घुमाएँ। बढ़ने के लिए खाना खाएँ, और किनारे से या खुद से न टकराएँ।"};
    /**
     * Two steps, matching listEnglish4.
     */
    public static String[] listVietNam4 = new String[]{
            "1. Mở trò Rắn săn mồi trong mục trò chơi của launcher.",
            "2. Điều khiển bằng các phím 2, 4, 6, 8 hoặc các phím mũi tên. Ăn mồi để dài ra, đừng chạm vào mép hoặc vào chính mình."};

    // How to open an app in the launcher.
    public static String[] listEnglish5 = new String[]{
            "1. Press the centre key to open the app list.",
            "2. Move to the app with the arrow keys and press OK to open it."};
    /**
     * Index-aligned with listEnglish5.
     */
    public static String[] listHidi5 = new String[]{
            "1. ऐप सूची खोलने के लिए बीच वाली कुंजी दबाएँ।",
            "2. तीर कुंजियों से ऐप तक जाएँ और उसे खोलने के लिए OK दबाएँ।"};
    /**
     * Index-aligned with listEnglish5.
     */
    public static String[] listVietnam5 = new String[]{
            "1. Nhấn phím giữa để mở danh sách ứng dụng.",
            "2. Dùng các phím mũi tên để đến ứng dụng và nhấn OK để mở."};
}
