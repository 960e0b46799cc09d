import java.util.Random;

/**
    Generador de números aleatorios.
*/
class Aleatorio
{
    /**
        Generador de números aleatorios.
    */
    private Random GeneradorAleatorio= new Random();

    /**
        Constructor sin parámetros
    */
    public Aleatorio()
    {}

    /**
        Genera un número aleatorio del tamaño indicado
        @param tamaño Número de cifras del número
        @pre tamaño entre 1 y 10
        @return Número aleatorio de la longitud indicada
    */
    public String InventaNumero(int tamaño)
    {
        // Menor is the smallest number with tamaño digits. For tamaño 3, Menor is 100, the modulus
        // is 900 and the result falls between 100 and 999, so the number never starts with 0.
        int Menor= DiezElevado(tamaño-1);
        long Numero= Math.abs(GeneradorAleatorio.nextLong())
            %(10L*Menor-Menor)+Menor;
        return new Long(Numero).toString();
    }

    /**
        Calcula 10 elevado al exponente indicado.
        @param Exponente Potencia a la que elevar 10.
        @return 10 elevado al exponente indicado, o 1 si el
        exponente no es positivo.
    */
    private int DiezElevado(int Exponente)
    {
        // Starting at 1 gives 10^0 = 1 when the exponent is zero or negative.
        int Resultado= 1;
        for(int Cont= 0; Cont < Exponente; Cont++)
        {
            Resultado*= 10;
        }
        return Resultado;
    }
}
