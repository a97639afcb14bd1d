/*
 * Three-letter codes for thirty Grand Prix events. Several places have more than one code: three
 * constants are named for Portugal (PRT, POR, ALG). ARRAY_CIRCUITS_ID picks nineteen of the codes
 * in its own order, so code that loops over circuits only sees those.
 */
package com.bratanex.box.constants;

/**
 * Grand Prix IDs.
 */

public final class GrandPrix {

    private GrandPrix() {
    }

    public static final String CODE_QATAR = "QAT";
    public static final String CODE_DOHA = "DOH";
    public static final String CODE_PORTUGAL = "PRT";
    public static final String CODE_SPAIN = "ESP";
    public static final String CODE_ARGENTINA = "ARG";
    public static final String CODE_FRANCE = "FRA";
    public static final String CODE_ITALY = "ITA";
    public static final String CODE_CATALUNYA = "CAT";
    public static final String CODE_GERMANY = "GER";
    public static final String CODE_NETHERLANDS = "NED";
    public static final String CODE_UNITED_KINGDOM = "GBR";
    public static final String CODE_ARAGON = "ARA";
    public static final String CODE_SAN_MARINO = "SMR";
    public static final String CODE_AMERICA = "USA";
    public static final String CODE_JAPAN = "JPN";
    public static final String CODE_VALENCIAN_AUTONOMOUS_COMMUNITY = "CVL";
    public static final String CODE_AUSTRALIA = "AUS";
    public static final String CODE_MALAYSIA = "MLS";
    public static final String CODE_THAILAND = "THA";

    /**
     * These two codes and the group below it are declared separately; of them, only AUT, STY and
     * FIN appear in the circuit array.
     */
    public static final String CODE_CZECH_REPUBLIC = "CZE";
    public static final String CODE_AUSTRIA = "AUT";

    public static final String CODE_FINDLAND = "FIN";
    public static final String CODE_STYRIA = "STY";
    public static final String CODE_ROMAGNA = "EMI";
    public static final String CODE_PORTUGAL_POR = "POR";
    public static final String CODE_ANDALUCIA = "AND";

    public static final String CODE_TERUEL = "TER";

    public static final String CODE_EUROPA = "EUR";

    public static final String CODE_PORTUGAL_ALG = "ALG";

    public static final String CODE_MISANO = "MIS";


    /**
     * Of the three Portugal codes, the array holds PRT and ALG but not POR. STY comes before AUT,
     * and MIS and ALG come before CVL, so the order differs from the order of declaration. ARG,
     * JPN, AUS, MLS, THA, CZE, EMI, AND, TER and EUR are not included.
     */
    public static final String [] ARRAY_CIRCUITS_ID =
            new String [] {CODE_QATAR, CODE_DOHA, CODE_PORTUGAL, CODE_SPAIN, CODE_FRANCE, CODE_ITALY,
                    CODE_CATALUNYA, CODE_GERMANY, CODE_NETHERLANDS, CODE_STYRIA, CODE_AUSTRIA, CODE_UNITED_KINGDOM,
                    CODE_ARAGON, CODE_SAN_MARINO, CODE_AMERICA, CODE_MISANO, CODE_PORTUGAL_ALG,
                    CODE_VALENCIAN_AUTONOMOUS_COMMUNITY, CODE_FINDLAND};

}
