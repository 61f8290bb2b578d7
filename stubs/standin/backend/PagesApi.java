// Part of the stand-in for the app's backend: the web pages (terms, privacy, FAQ, informed consent) in the asked language.
package standin.backend;

class PagesApi {

    /** Page path, English title, Spanish title. */
    private static final String[][] PAGES = {
            {"terms", "Terms of service", "Términos del servicio"},
            {"privacy", "Privacy policy", "Política de privacidad"},
            {"faq-help", "Frequently asked questions", "Preguntas frecuentes"},
            {"faq-support", "Support", "Soporte"},
            {"informed-consent", "Informed consent", "Consentimiento informado"}};

    static void register(Routes routes) {
        for (String[] page : PAGES) {
            routes.get("/" + page[0], call -> {
                String lang = call.query("lang") != null && call.query("lang").startsWith("es") ? "es" : "en";
                String title = "es".equals(lang) ? page[2] : page[1];
                call.send(200, "text/html; charset=utf-8", "<!DOCTYPE html><html lang=\"" + lang + "\"><head><title>"
                        + title + "</title></head><body><h1>" + title + "</h1></body></html>");
                return null;
            });
        }
    }
}
