/*
 * Stand-in for the SMS web service (the Kannel port), which can't be had here; test source only.
 * Axis's SimpleAxisServer serves it through server-config.wsdd beside it. It accepts the one user
 * and password given at its start (-Dkannel.usr, -Dkannel.pass; by default usuario and password)
 * and "sends" the SMS by printing it on its console: no gateway or phone network stands behind it.
 */
public class KannelStandIn {

    public String enviaMsgSMS(String usr, String pass, String msg, String from, String to) {
        if (!System.getProperty("kannel.usr", "usuario").equals(usr)
                || !System.getProperty("kannel.pass", "password").equals(pass)) {
            return "Usuario rechazado: " + usr;
        }
        System.out.println("SMS de " + from + " para " + to + ": " + msg);
        return "SMS enviado de " + from + " a " + to + ": " + msg;
    }

    public String enviaMsgSMS2(String usr, String pass, String msg, String to) {
        return enviaMsgSMS(usr, pass, msg, System.getProperty("kannel.from", "5550000"), to);
    }

    public String enviaMsgSMS3(String usr, String pass, String to) {
        return enviaMsgSMS2(usr, pass, System.getProperty("kannel.msg", "Mensaje de prueba"), to);
    }
}
